/*
 * Click handler for a category tile. It sends a NavigateToCatalogueScreen event to
 * MerchantCatalogueViewModel with the user id, the item's catalogue id as the parent category, and
 * the item's name as the store-front name.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MerchantCatalogueViewModel
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems

internal class NLevelStoreFrontUiContentCategoryClick(
    private val viewModel: MerchantCatalogueViewModel,
    private val vrUserId: Int,
    private val catalogueListItem: CatalogueItems?
): () -> Unit {

    override fun invoke() {
        // A null item or a null id becomes parent category 0, and a null name becomes an empty
        // string.
        val catalogueId = catalogueListItem?.catalogueId  ?: 0
        val name = catalogueListItem?.name.orEmpty()

        viewModel.performUiEventNLevelVr(
            NLevelVrUIEvents.NavigateToCatalogueScreen(
                vrUserId = vrUserId,
                parentCategoryId = catalogueId,
                storeFrontName = name
            )
        )
    }
}
