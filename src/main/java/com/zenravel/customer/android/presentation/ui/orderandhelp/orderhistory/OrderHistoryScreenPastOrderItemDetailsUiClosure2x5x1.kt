package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderHistoryScreenPastOrderItemDetailsUiClosure2x5x1(
    private val image: ConstrainedLayoutReference,
    private val timeRow: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(this@OrderHistoryScreenPastOrderItemDetailsUiClosure2x5x1.image.end)
            top.linkTo(
                anchor = this@OrderHistoryScreenPastOrderItemDetailsUiClosure2x5x1.timeRow.bottom,
                margin = 2.dp
            )
        }
    }
}
