/*
 * Pins an element to the bottom of its ConstraintLayout parent and centers it horizontally by
 * linking start and end to the parent's edges, with no margins.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import androidx.constraintlayout.compose.ConstrainScope

internal object SplashScreenUiContentMessageConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.bottom
            .linkTo(
                constrainScope.parent.bottom
            )

        constrainScope.start
            .linkTo(
                constrainScope.parent.start
            )

        constrainScope.end
            .linkTo(
                constrainScope.parent.end
            )
    }
}
