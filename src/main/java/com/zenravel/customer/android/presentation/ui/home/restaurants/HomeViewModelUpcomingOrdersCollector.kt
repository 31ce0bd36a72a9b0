/*
 * Routes each upcoming-orders Result into HomeViewModel. Success stores the response's inner data
 * and turns the tracking UI on. Error reports the failure and turns tracking off. Loading only
 * updates the loading flag.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrdersResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelUpcomingOrdersCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Result<UpcomingOrdersResponse>> {
    override suspend fun emit(result: Result<UpcomingOrdersResponse>) {
        when (result) {
            is Result.Success -> {
                // Only the response's nested data field is kept, not the wrapper.
                viewModel._upcomingOrderUiState.value =
                    result.data.data
                viewModel._enableTrackingUi.value = true
            }

            is Result.Loading -> {
                viewModel.setLoading(result.isLoading)
            }

            is Result.Error -> {
                viewModel.setError(result.error)
                // Tracking stays off after an error until a later success turns it back on, and
                // Loading results leave it unchanged.
                viewModel._enableTrackingUi.value = false
            }
        }
    }
}
