/*
 * A no-op callback; calling it does nothing.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

internal object SplashScreenUiPermissionGranted : () -> Unit {
    override
    fun invoke() {
    }
}
