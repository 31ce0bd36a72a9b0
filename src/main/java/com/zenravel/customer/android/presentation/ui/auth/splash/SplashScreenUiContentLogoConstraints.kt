/*
 * Centers an element both vertically and horizontally in its ConstraintLayout parent by linking it
 * to the parent on both axes.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import androidx.constraintlayout.compose.ConstrainScope

internal object SplashScreenUiContentLogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.centerVerticallyTo(
            constrainScope.parent
        )

        constrainScope.centerHorizontallyTo(
            constrainScope.parent
        )
    }
}
