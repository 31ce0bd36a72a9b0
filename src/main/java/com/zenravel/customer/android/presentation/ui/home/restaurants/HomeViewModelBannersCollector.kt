/*
 * Routes each banner Result from the collected flow into HomeViewModel state. Success data
 * replaces either the pickup or the delivery banner list, and Loading and Error results are passed
 * on to setLoading and setError.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.banner.BannerResponse
import kotlinx.coroutines.flow.FlowCollector

internal class HomeViewModelBannersCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Result<BannerResponse>> {
    override suspend fun emit(result: Result<BannerResponse>) {
        when (result) {
            is Result.Success -> {
                // The mode flag is read when each result arrives, so a result that lands after the
                // user switches mode fills the list for the newly selected mode.
                if (viewModel._isPickUpModeSelected.value) {
                    viewModel._pickupBannerList.value = result.data
                } else {
                    viewModel._deliveryBannerList.value = result.data
                }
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
