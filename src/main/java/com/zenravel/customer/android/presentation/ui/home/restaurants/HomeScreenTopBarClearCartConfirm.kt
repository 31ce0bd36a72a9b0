package com.zenravel.customer.android.presentation.ui.home.restaurants

// The user agreed to clear the cart to leave the mode the switch shows
internal class HomeScreenTopBarClearCartConfirm(
    private val showAlert: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    /**
     * The switch still shows the mode being left, so negating it gives the alert the mode being
     * entered.
     */
    override fun invoke(switchValue: Boolean) {
        showAlert(!switchValue)
    }
}
