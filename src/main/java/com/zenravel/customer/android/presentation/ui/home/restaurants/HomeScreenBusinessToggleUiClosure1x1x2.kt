package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenBusinessToggleUiClosure1x1x2(
    private val onClearCartAlertDialog: (Boolean) -> Unit,
    private val switchValue: Boolean,
) : () -> Unit {
    override fun invoke() {
        onClearCartAlertDialog(switchValue)
    }
}
