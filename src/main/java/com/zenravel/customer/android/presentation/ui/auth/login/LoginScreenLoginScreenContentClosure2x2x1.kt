package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenLoginScreenContentClosure2x2x1(private val byteLogo: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(byteLogo.bottom, margin = 20.dp)
    }
}
