/*
 * Routes each saved-locations Result from the collected flow into HomeViewModel. Success stores
 * the response and then asks for an updated current location, while Loading and Error results go
 * to setLoading and setError.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelSavedLocationsCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Result<GetSavedLocationResponse>> {
    override suspend fun emit(result: Result<GetSavedLocationResponse>) {
        when (result) {
            is Result.Success -> {
                viewModel._savedLocationUiState.value = result.data
                // This runs after the saved locations are stored, so anything this call reads from
                // that state already sees the new list.
                viewModel.getUpdatedCurrentLocation()
            }

            is Result.Loading -> {
                viewModel.setLoading(result.isLoading)
            }

            is Result.Error -> {
                viewModel.setError(result.error)
            }
        }
    }
}
