/*
 * Constraint block placing the card 10 dp below the given heading and aligning its start with the
 * parent's start.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class PaymentMethodUiCardConstraints(private val tvHeading: ConstrainedLayoutReference): (ConstrainScope) -> Unit {
    override fun invoke(scope : ConstrainScope) {
        scope.top.linkTo(tvHeading.bottom, 10.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
