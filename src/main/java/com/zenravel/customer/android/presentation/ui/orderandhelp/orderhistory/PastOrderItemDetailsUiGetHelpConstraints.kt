/*
 * Places the get-help element 20dp under the amount text and 5dp in from the parent's end. This
 * right-aligns it, while the texts above start after the image.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PastOrderItemDetailsUiGetHelpConstraints(
    private val amountText: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(
                anchor = this@PastOrderItemDetailsUiGetHelpConstraints.amountText.bottom,
                margin = 20.dp
            )
            end.linkTo(
                anchor = this.parent.end,
                margin = 5.dp
            )
        }
    }
}
