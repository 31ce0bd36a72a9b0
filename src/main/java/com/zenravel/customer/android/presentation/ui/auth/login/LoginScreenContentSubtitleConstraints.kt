/*
 * Aligns an element to the parent's start edge and directly below the referenced title with no
 * margin; the end edge is left unlinked.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenContentSubtitleConstraints(private val titleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(titleRef.bottom)
    }
}
