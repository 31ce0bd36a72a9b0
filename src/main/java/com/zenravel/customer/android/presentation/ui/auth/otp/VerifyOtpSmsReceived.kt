package com.zenravel.customer.android.presentation.ui.auth.otp

/**
 *  A class which is responsible for propagating otp changes
 *  to the view model, ignoring the first argument.
 */
class VerifyOtpSmsReceived(
    private val viewModel: OtpViewModel
) : (String, String) -> Unit {
    override fun invoke(ignored: String, otpCode: String) {
        // The code is passed on as received, empty included; no filtering happens here.
        viewModel.onUpdateOtp(otpCode)
    }
}
