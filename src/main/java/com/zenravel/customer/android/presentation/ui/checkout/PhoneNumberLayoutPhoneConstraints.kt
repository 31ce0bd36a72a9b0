/*
 * Constraint block aligning the phone number with the parent's start and centering it vertically
 * in the parent.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object PhoneNumberLayoutPhoneConstraints: (ConstrainScope) -> Unit {
    override fun invoke(scope : ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.centerVerticallyTo(scope.parent)
    }
}
