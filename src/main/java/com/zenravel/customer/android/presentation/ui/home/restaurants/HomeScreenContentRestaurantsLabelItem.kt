/*
 * Lazy-list item that shows the "Restaurants" label only when vrList has entries. Null entries
 * still count, so a list holding only nulls shows the label too.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData

internal class HomeScreenContentRestaurantsLabelItem(
    private val vrList: List<StoreFrontData?>,
) : @Composable
(LazyItemScope) -> Unit {
    @Composable
    override fun invoke
                (itemScope: LazyItemScope) {
        if (!vrList.isEmpty()) {
            LabelView("Restaurants")
        }
    }
}
