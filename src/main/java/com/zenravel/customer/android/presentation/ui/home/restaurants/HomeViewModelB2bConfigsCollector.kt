/*
 * Replaces the HomeViewModel's _b2bConfigsUiState value with each B2bConfigs value the collected
 * flow emits, so the latest config always wins.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelB2bConfigsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<B2bConfigs> {
    override suspend fun emit(configs: B2bConfigs) {
        viewModel._b2bConfigsUiState.value = configs
    }
}
