/*
 * Replaces MerchantCatalogueViewModel's rating-visibility UI state with each
 * ProductRatingVisibilityConfigs value the collected flow emits, keeping only the latest.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import com.zenravel.customer.firebase.models.productratingvisibilityconfigs.ProductRatingVisibilityConfigs

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantCatalogueViewModelRatingVisibilityCollector(
    private val viewModel: MerchantCatalogueViewModel
) : FlowCollector<ProductRatingVisibilityConfigs> {
    override suspend fun emit(settings: ProductRatingVisibilityConfigs) {
        viewModel._productRatingVisibilityConfigsUiState.value = settings
    }
}
