/*
 * Click handler of one delivery or pickup chip. It always reports the option text, but changes the
 * local selection only when business mode is off or pickup is active for business.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class DeliveryOrPickupUiOptionClick(
    private val onItemClick: (String) -> Unit,
    private val text: String,
    private val isB2bEnable: Boolean,
    private val isPickUpModeActiveForB2b: Boolean,
    private val onSelectionChange: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onItemClick(text)
        // Example: with business mode on and pickup inactive for it, onItemClick("Pickup") still
        // runs, but the highlighted chip stays the same.
        if (!isB2bEnable || isPickUpModeActiveForB2b) {
            onSelectionChange(text)
        }
    }
}
