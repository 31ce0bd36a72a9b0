package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import com.zenravel.customer.domain.models.request.catalogue.CatalogueRequest

/**
 * Reloads the catalogue. It builds a CatalogueRequest from the view model's current parent
 * catalogue id, sets the store-front user id on it, passes it to getCatalogue, and then calls
 * getProductLabelsConfig.
 */
internal class MerchantCatalogueViewModelCatalogueLoad(
    private val viewModel: MerchantCatalogueViewModel
) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        val query =
            CatalogueRequest(viewModel.parentCatalogueId.value).apply {
                userId = viewModel.storeFrontUserId.value
            }
        viewModel.getCatalogue(query)
        viewModel.getProductLabelsConfig()
    }
}
