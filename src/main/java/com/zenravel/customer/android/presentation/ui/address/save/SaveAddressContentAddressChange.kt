/*
 * Text-change callback for the save-address content that drops every value it receives.
 */
package com.zenravel.customer.android.presentation.ui.address.save

internal object SaveAddressContentAddressChange : (String) -> Unit {
    override fun invoke(value: String) {
        // Intentionally empty: no-op callback
    }
}
