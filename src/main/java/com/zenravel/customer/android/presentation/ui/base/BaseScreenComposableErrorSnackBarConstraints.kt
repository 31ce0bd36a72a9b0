/*
 * Pins an element 70 dp above the bottom edge of its ConstraintLayout parent; no horizontal link
 * is made.
 */
package com.zenravel.customer.android.presentation.ui.base

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object BaseScreenComposableErrorSnackBarConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 70.dp)
    }
}
