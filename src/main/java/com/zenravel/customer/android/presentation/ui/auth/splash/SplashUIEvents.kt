/*
 * Navigation events for the splash screen, with NavigateToLogin as the only singleton case.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

sealed class SplashUIEvents {
    object NavigateToLogin : SplashUIEvents()
}
