/*
 * Constraint block pinning the heading to the parent's start, 10 dp below the parent's top.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object PaymentSummaryUiHeadingConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope : ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(scope.parent.top, 10.dp)
    }
}
