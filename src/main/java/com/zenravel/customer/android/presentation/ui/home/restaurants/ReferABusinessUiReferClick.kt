/*
 * Click handler that only forwards to the refer-a-business callback it was given.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class ReferABusinessUiReferClick(
    private val onReferABusinessClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onReferABusinessClick()
    }
}
