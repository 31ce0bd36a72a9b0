/*
 * A back-press callback for the orders and help screen; each call pops the navigator's back stack
 * once.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OrdersAndHelpUiBackPress(
    private val destinationsNavigator: DestinationsNavigator,
) : () -> Unit {
    override fun invoke() {
        destinationsNavigator.popBackStack()
    }
}
