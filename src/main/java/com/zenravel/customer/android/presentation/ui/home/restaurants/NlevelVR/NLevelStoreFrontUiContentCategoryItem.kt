/*
 * Renders the catalogue item at a given index of a lazy list as a 200.dp-high card with rounded
 * corners and an elevation of 5.dp. Its content is the category tile, and clicking it fires the
 * category click handler for that same item.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MerchantCatalogueViewModel
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems

import ir.kaaveh.sdpcompose.sdp

internal class NLevelStoreFrontUiContentCategoryItem(
    private val items: List<CatalogueItems>,
    private val viewModel: MerchantCatalogueViewModel,
    private val vrUserId: Int
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // index must lie within items, otherwise items[index] throws IndexOutOfBoundsException.
        val catalogueItem = items[index]
        // A new click handler is built on each composition, and it captures the item at this
        // index.
        Card(
            onClick = NLevelStoreFrontUiContentCategoryClick(
                viewModel,
                vrUserId,
                catalogueItem
            ),
            modifier = Modifier
                .fillMaxWidth()
                .height(200.dp)
                .padding(5.sdp),
            elevation = 5.dp,
            shape = RoundedCornerShape(10.sdp),
            content = { NLevelStoreFrontUiContentCategoryCard(catalogueItem)() }
        )
    }
}
