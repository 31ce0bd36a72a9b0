/*
 * A no-op callback; invoking it has no effect.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

internal object SplashScreenUiPermissionFailed : () -> Unit {
    override
    fun invoke() {
    }
}
