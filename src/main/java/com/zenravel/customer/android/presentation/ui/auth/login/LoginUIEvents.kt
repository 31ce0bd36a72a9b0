/*
 * Navigation events from the login screen, each carrying the entered phone number.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

sealed class LoginUIEvents {
    class NavigateToVerifyOTP(val phoneNumber: String) : LoginUIEvents()

    class NavigateToSignUp(val phoneNumber: String) : LoginUIEvents()
}
