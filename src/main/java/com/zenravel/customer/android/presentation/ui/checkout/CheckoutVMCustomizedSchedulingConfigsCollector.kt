/*
 * Copies each emitted scheduling config, including null, into the view model's UI state.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.firebase.models.customizedschedulingconfigs.CustomizedSchedulingConfigs
import kotlinx.coroutines.flow.FlowCollector

internal class CheckoutVMCustomizedSchedulingConfigsCollector(private val vm: CheckoutVM) :
    FlowCollector<CustomizedSchedulingConfigs?> {
    override suspend fun emit(value: CustomizedSchedulingConfigs?) {
        vm._customizedSchedulingConfigsUiState.value = value
    }
}
