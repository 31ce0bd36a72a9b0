/*
 * A no-op click handler; invoking it has no effect.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

internal object VerifySignupOtpUiResendClick : () -> Unit {
    override fun invoke() {
    }
}
