package com.zenravel.customer.android.presentation.ui.auth.otp

internal object SignUpOtpScreenVerifySignupOtpUiClosure3x4 : () -> Unit {
    override fun invoke() {
    }
}
