/*
 * Click handler for the map screen's address field that sends the NavigateToSearchAddress UI event
 * to the view model.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

internal class MapViewContainerAddressFieldClick(private val viewModel: MapViewModel) : kotlin.Function0<Unit> {
    override fun invoke() {
        viewModel.performUiEvent(
            GoogleMapUIEvents.NavigateToSearchAddress
        )
    }
}
