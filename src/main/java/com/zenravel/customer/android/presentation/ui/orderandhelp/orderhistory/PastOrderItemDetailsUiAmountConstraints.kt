/*
 * Places the amount text of a past order row: its start sits right at the image's end with no
 * margin, and its top sits 2dp below the time row.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PastOrderItemDetailsUiAmountConstraints(
    private val image: ConstrainedLayoutReference,
    private val timeRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(this@PastOrderItemDetailsUiAmountConstraints.image.end)
            top.linkTo(
                anchor = this@PastOrderItemDetailsUiAmountConstraints.timeRow.bottom,
                margin = 2.dp
            )
        }
    }
}
