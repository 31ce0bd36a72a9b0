/*
 * Switch change handler that passes the new checked value unchanged to showAlertDialog.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class BusinessToggleUiCheckedChange(
    private val showAlertDialog: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showAlertDialog(enabled)
    }
}
