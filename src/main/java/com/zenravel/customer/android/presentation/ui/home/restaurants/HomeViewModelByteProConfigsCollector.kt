/*
 * Replaces the HomeViewModel's _byteProConfigsUiState value with each ByteProConfigs value the
 * collected flow emits, keeping only the latest config.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.firebase.models.byteproconfigs.ByteProConfigs
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelByteProConfigsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<ByteProConfigs> {
    override suspend fun emit(configs: ByteProConfigs) {
        viewModel._byteProConfigsUiState.value = configs
    }
}
