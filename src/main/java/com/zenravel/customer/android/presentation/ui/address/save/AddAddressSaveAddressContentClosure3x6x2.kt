package com.zenravel.customer.android.presentation.ui.address.save

internal object AddAddressSaveAddressContentClosure3x6x2 : (String) -> Unit {
    override fun invoke(p1: String) {
        // Intentionally empty: no-op callback
    }
}
