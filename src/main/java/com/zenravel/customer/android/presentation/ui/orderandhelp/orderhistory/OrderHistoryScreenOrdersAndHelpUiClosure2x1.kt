package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OrderHistoryScreenOrdersAndHelpUiClosure2x1(
    private val destinationsNavigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        destinationsNavigator.popBackStack()
    }
}
