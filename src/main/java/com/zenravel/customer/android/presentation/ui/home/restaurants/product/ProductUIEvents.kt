/*
 * Events the product screen reacts to; NavigateToBottomSheet carries alert text.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

sealed class ProductUIEvents {
    class NavigateToBottomSheet(val alertText: String) : ProductUIEvents()
}
