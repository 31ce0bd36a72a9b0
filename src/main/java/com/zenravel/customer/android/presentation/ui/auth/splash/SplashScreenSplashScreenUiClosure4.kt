package com.zenravel.customer.android.presentation.ui.auth.splash

internal object SplashScreenSplashScreenUiClosure4 : () -> Unit {
    override
    fun invoke() {
    }
}
