/*
 * Stores each emitted OtpConfigs in the view model's backing state and then runs onResult, so the
 * callback runs after the newest configuration is in place.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import com.zenravel.customer.firebase.models.otpconfigs.OtpConfigs
import kotlinx.coroutines.flow.FlowCollector

internal class OtpViewModelGetOtpConfigsCollector(
    private val viewModel: OtpViewModel, private val onResult: () -> Unit
) : FlowCollector<OtpConfigs> {
    override suspend fun emit(value: OtpConfigs) {
        viewModel._otpConfigs.value = value
        onResult.invoke()
    }
}
