package com.zenravel.customer.android.presentation.ui.auth.login

internal class LoginScreenLoginScreenContentClosure2x6(private val loginViewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        loginViewModel.onSubmitLogin.invoke()
    }
}
