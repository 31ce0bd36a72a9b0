/*
 * Text-change callback for the map view container that discards every new value.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

internal object MapViewContainerAddressChange : kotlin.Function1<String, Unit> {
    // Ignores the value.
    override fun invoke(value: String) {
    }
}
