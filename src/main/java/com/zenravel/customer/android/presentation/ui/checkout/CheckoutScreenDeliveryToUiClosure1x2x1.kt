package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CheckoutScreenDeliveryToUiClosure1x2x1(
    private val tvHeading: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(tvHeading.bottom, 10.dp)
        constrainAs.start.linkTo(constrainAs.parent.start)
    }
}
