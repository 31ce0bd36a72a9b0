/*
 * Draws one selected cart item inside a ConstraintLayout scope. It shows the item image at a fixed
 * size, a column with name, rating count and total price constrained against the image, and a
 * quantity stepper card. It resets the scope before creating references, then calls
 * onHelpersChanged if the scope's helpers hash moved while the children were declared. The
 * file-level suppression lets it use ConstraintLayoutScope members that the library does not make
 * public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.presentation.ui.checkout.model.CartItem

import ir.kaaveh.sdpcompose.sdp

class SelectedFoodItemContent(
    private val constraintScope: ConstraintLayoutScope,
    // Change flags handed over by the enclosing ConstraintLayout call.
    private val changedFlags: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val cartItem: CartItem,
    private val marginMedium: Dp,
    private val marginSmall: Dp
) {
    @Composable
    operator fun invoke() {
        // The hash is captured before reset so it can be compared after all children are declared.
        val helpersHashCode: Int = constraintScope.helpersHashCode
        // reset clears the scope's state from the previous pass, so createRefs below starts fresh
        // on each recomposition.
        constraintScope.reset()
        with(constraintScope) {
            // createRefs yields as many references as are destructured, here three, one per child.
            val (createdImageRef, createdTextItemRef, createdCardRef) = createRefs()
            // The image is always 24 by 32 sdp, whatever the drawable's own size. A null
            // contentDescription leaves it without an accessibility label.
            Image(
                painter = painterResource(id = cartItem.itemImage),
                contentDescription = null,
                modifier = Modifier
                    .constrainAs(
                        createdImageRef,
                        SelectedFoodItemImageConstraints
                    )
                    .size(24.sdp, 32.sdp)
            )
            Column(
                modifier = Modifier.constrainAs(
                    createdTextItemRef,
                    remember(createdImageRef, marginMedium) {
                        // Remembered, keyed on the image reference and marginMedium, so the same
                        // constraint object is reused until either of them changes.
                        SelectedFoodItemDetailsConstraints(createdImageRef, marginMedium)
                    }
                ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = cartItem.itemName,
                    style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
                )

                Text(
                    text = cartItem.itemRatingCount,
                    style = MaterialTheme.typography.bodyMedium
                )

                Text(
                    text = cartItem.totalPrice,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                )
            }
            // The elevation is given in sdp, so it scales with the screen like the other sizes.
            Card(
                modifier = Modifier.constrainAs(
                    createdCardRef,
                    remember(marginSmall) { SelectedFoodItemQuantityConstraints(marginSmall) }
                ),
                elevation = CardDefaults.cardElevation(
                    defaultElevation = 8.sdp
                ),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                content = ComposableSingletonsCartItemInfoKt.quantityStepper
            )
        }
        // A different hash means the helpers changed during this pass, so onHelpersChanged is
        // called for the enclosing layout to react.
        if (constraintScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
