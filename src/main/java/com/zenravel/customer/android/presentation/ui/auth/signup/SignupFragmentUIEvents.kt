/*
 * Navigation event to the OTP step, carrying the entered phone number.
 */
package com.zenravel.customer.android.presentation.ui.auth.signup

sealed class SignupFragmentUIEvents() {
    class NavigateToSignUpOtp(val phoneNumber: String) : SignupFragmentUIEvents()
}
