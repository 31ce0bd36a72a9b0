package com.zenravel.customer.android.presentation.ui.auth.splash

internal object SplashScreenSplashScreenUiClosure3 : () -> Unit {
    override
    fun invoke() {
    }
}
