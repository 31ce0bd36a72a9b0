/*
 * Click callback that posts NavigateToUpcomingOrderScreen through HomeViewModel.performUiEvent.
 * Function0<Unit> is the same type as () -> Unit.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants


internal class HomeScreenContentUpcomingOrdersClick(
    private val restaurantsViewModel: HomeViewModel,
) : Function0<Unit> {
    override fun invoke() {
        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToUpcomingOrderScreen)
    }
}
