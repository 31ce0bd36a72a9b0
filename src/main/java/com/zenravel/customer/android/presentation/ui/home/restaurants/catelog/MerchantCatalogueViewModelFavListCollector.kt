/*
 * Stores each non-null favourite list on MerchantCatalogueViewModel. onCallBack is called after
 * every emission, and a null emission leaves the stored list unchanged.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import com.zenravel.customer.domain.models.favourite.FavouriteProductList

import kotlinx.coroutines.flow.FlowCollector

internal class MerchantCatalogueViewModelFavListCollector(
    private val onCallBack:() -> Unit,
    private val viewModel: MerchantCatalogueViewModel
) : FlowCollector<FavouriteProductList?> {

    override suspend fun emit(favData: FavouriteProductList?) {
        if (favData != null) {
            viewModel._favCatalogue.value = favData
            onCallBack()
        } else {

            onCallBack()

        }

    }
}
