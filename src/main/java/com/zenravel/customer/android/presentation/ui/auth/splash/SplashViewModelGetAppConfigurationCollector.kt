/*
 * Handles each Result of fetching the app configuration: a Success stores the data through the
 * user repository, Loading toggles the view model's loader and Error sets its message.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.appconfiguration.AppConfigurationData
import kotlinx.coroutines.flow.FlowCollector

internal class SplashViewModelGetAppConfigurationCollector(
    private val viewModel: SplashViewModel
) : FlowCollector<Result<AppConfigurationData>> {
    override
    suspend
    fun emit(value: Result<AppConfigurationData>) {
        when (value) {
            is Result.Success -> {
                // Only the repository is updated; no view-model state changes on success.
                viewModel.userRepository.setAppConfiguration(
                    value.data
                )
            }

            is Result.Loading -> viewModel.setLoading(value.isLoading)

            is Result.Error -> viewModel.setError(value.error)
        }
    }
}
