package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OrderDetailsScreenOrderDetailsScreenUiClosure1x1(
    private val navigator: DestinationsNavigator,
) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
