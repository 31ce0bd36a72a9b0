/*
 * Places the date-time row 2dp under the merchant name and 5dp after the image's end. This matches
 * the 5dp start margin that the name constraints use, so the two texts line up.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PastOrderItemDetailsUiDateTimeConstraints(
    private val merchantNameText: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(
                anchor = this@PastOrderItemDetailsUiDateTimeConstraints.merchantNameText.bottom,
                margin = 2.dp
            )
            start.linkTo(
                anchor = this@PastOrderItemDetailsUiDateTimeConstraints.image.end,
                margin = 5.dp
            )
        }
    }
}
