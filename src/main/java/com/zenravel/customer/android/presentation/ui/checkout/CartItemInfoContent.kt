/*
 * Lays out a cart's restaurant image, name and item column inside a caller's constraint layout
 * scope. It uses the scope's internal reset and helpersHashCode directly, which the file-level
 * suppression allows, and calls onHelpersChanged when the helpers hash differs after the children
 * are built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.presentation.ui.checkout.model.CartInfo

class CartItemInfoContent(
    private val constraintScope: ConstraintLayoutScope,
    changedFlags: Int,
    private val onHelpersChanged: () -> Unit,
    private val cartInfo: CartInfo,
    private val marginMedium: Dp,
    private val marginSmall: Dp
) {

    @Composable
    operator fun invoke() {
        // Captured before reset, so a change made during this pass can be detected afterwards.
        val helpersHashCode = constraintScope.helpersHashCode
        // Clears what the scope recorded before refs and constraints are created for this pass.
        constraintScope.reset()
        with(constraintScope) {
            // The name block uses the image ref and the column block uses the name ref, so all
            // three refs exist before either runs.
            val (ivRestaurant, tvRestaurantName, columnCartItems) = createRefs()
            Image(
                painter = painterResource(id = cartInfo.restaurantImage),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    ivRestaurant,
                    ConstrainTopStartToParent
                )
            )
            Text(
                text = cartInfo.restaurantName,
                style = MaterialTheme.typography.bodyLarge,
                modifier = Modifier.constrainAs(
                    tvRestaurantName,
                    ConstrainRestaurantName(ivRestaurant, marginMedium)
                )
            )
            Column(
                modifier = Modifier
                    .constrainAs(
                        columnCartItems,
                        ConstrainRestaurantItems(tvRestaurantName, marginSmall)
                    )
                    .fillMaxWidth()
            ) {
                // Each cart item becomes one full-width SelectedFoodItem with small top padding;
                // an empty list leaves the column empty.
                cartInfo.cartItems.forEach { cartItem ->
                    SelectedFoodItem(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = marginSmall),
                        cartItem
                    )
                }
            }
        }

        if (constraintScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
