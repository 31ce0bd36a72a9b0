/*
 * Handles the Boolean result of the clear-cart prompt. A true value clears the cart and goes home.
 * A false value or a cancel resets the UI event and puts the current product back into the cart.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination

internal class CheckoutScreenOnClearCartResult(
    private val viewModel: CheckoutVM,
    private val navigator: DestinationsNavigator
) : (NavResult<Boolean>) -> Unit {
    override fun invoke(navResult: NavResult<Boolean>) {
        when (navResult) {
            is NavResult.Canceled -> {
                // A cancelled prompt is treated like a "no": the UI event is reset and
                // viewModel.product's current value is added to the cart again.
                viewModel.performUiEvent(null)
                viewModel.addItemToCart(viewModel.product.value)
            }
            is NavResult.Value -> {
                // Only an explicit true clears the cart; clearCart runs before navigating home.
                if (navResult.value) {
                    viewModel.clearCart()
                    navigator.navigate(HomeScreenUiDestination)
                } else {
                    // This duplicates the Canceled branch, so a change to one path must be
                    // repeated here.
                    viewModel.performUiEvent(null)
                    viewModel.addItemToCart(viewModel.product.value)
                }
            }
        }
    }
}
