/*
 * Click handler that only forwards to the priority-support callback it was given.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class ReferABusinessUiPrioritySupportClick(
    private val onPrioritySupportClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onPrioritySupportClick()
    }
}
