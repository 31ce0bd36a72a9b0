/*
 * Stateless block pinning a composable's top and start edges to the parent with no margin, so the
 * single object can be reused anywhere.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopStartToParent : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
