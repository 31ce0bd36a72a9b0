/*
 * Forwards a priority-support tap to HomeViewModel.onPrioritySupportClick, which opens chat
 * support.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenContentPrioritySupportClick(
    private val restaurantsViewModel: HomeViewModel,
) : () -> Unit {
    override fun invoke() {
        restaurantsViewModel.onPrioritySupportClick()
    }
}
