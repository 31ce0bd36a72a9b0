package com.zenravel.customer.android.presentation.ui.home.restaurants

import kotlin.jvm.internal.Lambda

internal class HomeScreenHomeScreenContentClosure2x1x2(
    private val restaurantsViewModel: HomeViewModel,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        restaurantsViewModel.performUiEvent(HomeUIEvents.NavigateToUpcomingOrderScreen)
    }
}
