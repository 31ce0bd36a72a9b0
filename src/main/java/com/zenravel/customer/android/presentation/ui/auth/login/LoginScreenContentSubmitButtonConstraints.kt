/*
 * Places an element 10 dp below the phone reference and centers it horizontally between the
 * parent's start and end; the reference must come from the same ConstraintLayout.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenContentSubmitButtonConstraints(private val phoneRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(phoneRef.bottom, margin = 10.dp)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
