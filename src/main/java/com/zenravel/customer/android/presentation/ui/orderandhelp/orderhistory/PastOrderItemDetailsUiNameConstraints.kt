/*
 * Places the merchant name 5dp after the image's end and 5dp below the parent's top, making it the
 * top anchor that the date-time row hangs from.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PastOrderItemDetailsUiNameConstraints(
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(
                anchor = this@PastOrderItemDetailsUiNameConstraints.image.end,
                margin = 5.dp
            )
            top.linkTo(
                anchor = this.parent.top,
                margin = 5.dp
            )
        }
    }
}
