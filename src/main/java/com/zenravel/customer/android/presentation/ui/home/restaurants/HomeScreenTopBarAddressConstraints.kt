/*
 * Constraint block that pins the address element to its parent's top and start edges. As an object
 * it holds no state, so a single instance is shared.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.constraintlayout.compose.ConstrainScope

internal object HomeScreenTopBarAddressConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
