package com.zenravel.customer.android.presentation.ui.auth.otp

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * A [Function1] which handles the click state and navigates back
 * after the press.
 */
class VerifyOtpClickHandler(private val navigator: DestinationsNavigator) :
    Function1<OtpScreenClickState, Unit> {
    override fun invoke(clickState: OtpScreenClickState) {
        when (clickState) {
            // Only back press is handled; every other click state is ignored here.
            OtpScreenClickState.OnBackPress -> navigator.popBackStack()
            else -> {}
        }
    }
}
