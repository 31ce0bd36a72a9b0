package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class OrderHistoryScreenPastOrderItemDetailsUiClosure2x3x1(
    private val merchantNameText: ConstrainedLayoutReference,
    private val image: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            top.linkTo(
                anchor = this@OrderHistoryScreenPastOrderItemDetailsUiClosure2x3x1.merchantNameText.bottom,
                margin = 2.dp
            )
            start.linkTo(
                anchor = this@OrderHistoryScreenPastOrderItemDetailsUiClosure2x3x1.image.end,
                margin = 5.dp
            )
        }
    }
}
