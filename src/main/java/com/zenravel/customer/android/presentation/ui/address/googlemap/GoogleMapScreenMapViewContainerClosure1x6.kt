package com.zenravel.customer.android.presentation.ui.address.googlemap

internal object GoogleMapScreenMapViewContainerClosure1x6 : kotlin.Function1<String, Unit> {
    // Ignores the value.
    override fun invoke(value: String) {
    }
}
