package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenLoginScreenContentClosure2x4x1(private val text2: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(text2.bottom)
    }
}
