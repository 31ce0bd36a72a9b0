/*
 * Routes storefront-list fetch results into the home view model's state. On success it picks one
 * of four list flows, chosen by whether the user is a business user with business mode active and
 * whether pickup mode is selected. It then restores the selected restaurant from the cart's first
 * item, logs a visit event and clears loading. Loading and error results go straight to the view
 * model's setters.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.storefront.CityStoreFrontResponse
import kotlinx.coroutines.flow.FlowCollector

internal class CityStoreFrontCollector(private val viewModel: HomeViewModel) :
    FlowCollector<Result<CityStoreFrontResponse>> {
    override suspend fun emit(result: Result<CityStoreFrontResponse>) {
        when (result) {
            is Result.Success -> {
                val storeList = result.data.data
                val isBusiness =
                    viewModel.userRepositoryImpl.getUserData().vendorDetails?.businessUser == true
                // Business mode needs both a business user and the repository's active flag; a
                // null vendorDetails counts as not business.
                val isBusinessMode = isBusiness && viewModel.userRepositoryImpl.getBusinessAccountModeActiveStatus()
                if (isBusinessMode) {
                    // Only the list for the current pickup or delivery mode is replaced; the other
                    // list keeps its earlier value.
                    if (viewModel._isPickUpModeSelected.value) {
                        viewModel._b2bPickupVrList.value = viewModel.getB2bVrList(storeList)
                    } else {
                        viewModel._b2bDeliveryVrList.value = viewModel.getB2bVrList(storeList)
                    }
                } else {
                    if (viewModel._isPickUpModeSelected.value) {
                        viewModel._pickupVrList.value = viewModel.getNormalUserVrList(storeList)
                    } else {
                        viewModel._deliveryVrList.value = viewModel.getNormalUserVrList(storeList)
                    }
                }
                if (viewModel._cartData.value.isNotEmpty()) {
                    // Matches on the first cart item only, so a cart from store X reselects X;
                    // with no match the selection and minimum order value stay unchanged.
                    storeList.find { it.storefrontUserId == viewModel._cartData.value.first().storeFrontId }
                        ?.let {
                            viewModel.userRepositoryImpl.setSelectedRestaurant(it)
                            viewModel.updateMinimumOrderValue()
                        }
                }
                viewModel.logVrListingVisitedEvent(storeList)
                viewModel.setLoading(false)
                // Set only on success, after loading is cleared.
                viewModel._isStorefrontsFetched.value = true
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
