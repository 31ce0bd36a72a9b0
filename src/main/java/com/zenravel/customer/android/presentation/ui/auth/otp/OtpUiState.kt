/*
 * Holds a phone number and the entered OTP as mutable, copyable screen state.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

data class OtpUiState(
    var phoneNumber: String,
    var otp: String
)
