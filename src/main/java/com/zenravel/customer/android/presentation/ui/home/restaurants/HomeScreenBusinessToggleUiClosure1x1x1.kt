package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenBusinessToggleUiClosure1x1x1(
    private val showAlertDialog: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        showAlertDialog(enabled)
    }
}
