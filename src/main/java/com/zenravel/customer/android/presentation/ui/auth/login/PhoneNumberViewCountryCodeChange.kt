package com.zenravel.customer.android.presentation.ui.auth.login

// Ignores every value change.
internal object PhoneNumberViewCountryCodeChange : Function1<String, Unit> {
    /**
     * Returns Unit for any input, empty included, so the country code never changes.
     */
    override fun invoke(value: String) = Unit
}
