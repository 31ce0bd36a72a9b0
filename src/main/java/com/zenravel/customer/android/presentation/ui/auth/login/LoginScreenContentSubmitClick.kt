/*
 * Forwards a click, with no arguments, to the view model's onSubmitLogin callback.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

internal class LoginScreenContentSubmitClick(private val loginViewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        loginViewModel.onSubmitLogin.invoke()
    }
}
