package com.zenravel.customer.android.presentation.ui.auth.otp

/**
 * Click states in this screen
 */
sealed class OtpScreenClickState {

    /**
     * Triggered when the back button in screen pressed
     */
    object OnBackPress : OtpScreenClickState()

}
