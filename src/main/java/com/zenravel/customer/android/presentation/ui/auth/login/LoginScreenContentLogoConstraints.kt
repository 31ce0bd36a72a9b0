/*
 * Pins an element to the parent's top edge, and linking both start and end to the parent centers
 * it horizontally.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.constraintlayout.compose.ConstrainScope

internal object LoginScreenContentLogoConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
