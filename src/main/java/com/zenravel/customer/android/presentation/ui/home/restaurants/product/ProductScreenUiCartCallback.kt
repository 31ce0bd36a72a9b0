/*
 * Handles the outcome of a cart action on the product screen. A true result pops back to the
 * previous screen. A false result asks ProductDetailViewModel to open a bottom sheet carrying the
 * clear-cart alert text.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class ProductScreenUiCartCallback(
    private val destinationsNavigator: DestinationsNavigator,
    private val viewModel: ProductDetailViewModel,
    private val clearCartAlertText: String,
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        if (result) {
            destinationsNavigator.popBackStack()
        } else {
            viewModel.performUiEvent(ProductUIEvents.NavigateToBottomSheet(clearCartAlertText))
        }
    }
}
