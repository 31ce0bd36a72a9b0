/*
 * Draws one suggested food item inside a ConstraintLayout scope: an image placed by
 * SuggestedImageConstraints and its name text constrained against that image. It records the
 * helpers hash, resets the scope and creates the references, then calls onHelpersChanged only if
 * the hash changed while the children were declared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.ui.checkout.model.SuggestedFoodItemData

class SuggestedFoodItemContent(
    private val constraintScope: ConstraintLayoutScope,
    // Change flags handed over by the enclosing ConstraintLayout call.
    private val changedFlags: Int,
    private val onHelpersChanged: Function0<Unit>,
    private val item: SuggestedFoodItemData,
    private val marginMedium: Dp
) {
    @Composable
    operator fun invoke() {
        val helpersHashCode: Int = constraintScope.helpersHashCode
        // The hash is read before reset, and reset happens before createRefs. Changing that order
        // changes what the comparison below sees.
        constraintScope.reset()
        with(constraintScope) {
            val (createdImageRef, createdTextItemRef) = createRefs()
            Image(
                painter = painterResource(id = item.itemImage),
                contentDescription = null,
                modifier = Modifier.constrainAs(
                    createdImageRef,
                    SuggestedImageConstraints
                )
            )

            // marginMedium is applied as top padding on the text rather than as a constraint
            // margin, and the text color comes from the teal_200 resource.
            Text(
                text = item.itemName,
                modifier = Modifier.constrainAs(
                    createdTextItemRef,
                    remember(createdImageRef) { SuggestedTextConstraints(createdImageRef) }
                ).padding(top = marginMedium),
                style = MaterialTheme.typography.titleSmall.copy(color = colorResource(R.color.teal_200))
            )
        }
        // onHelpersChanged runs only when declaring the children changed the helpers hash.
        if (constraintScope.helpersHashCode != helpersHashCode) {
            onHelpersChanged.invoke()
        }
    }
}
