/*
 * Confirm action of the clear-cart dialog. It calls onClearCartAlertDialog with the switchValue
 * captured when the instance was built.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class BusinessToggleUiClearCartConfirm(
    private val onClearCartAlertDialog: (Boolean) -> Unit,
    private val switchValue: Boolean,
) : () -> Unit {
    override fun invoke() {
        onClearCartAlertDialog(switchValue)
    }
}
