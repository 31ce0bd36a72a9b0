/*
 * Pins an element to the parent's start and centers it vertically within the parent.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.constraintlayout.compose.ConstrainScope

internal object PastOrderItemDetailsUiBannerConstraints : (ConstrainScope) -> Unit {
    override operator fun invoke(constrainAs: ConstrainScope) {
        constrainAs.run {
            start.linkTo(this.parent.start)
            centerVerticallyTo(this.parent)
        }
    }
}
