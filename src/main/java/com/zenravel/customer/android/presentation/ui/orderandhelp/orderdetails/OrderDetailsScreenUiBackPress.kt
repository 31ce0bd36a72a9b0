/*
 * A back-press callback for the order details screen; each call pops the navigator's back stack
 * once.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class OrderDetailsScreenUiBackPress(
    private val navigator: DestinationsNavigator,
) : Function0<Unit> {
    override fun invoke() {
        navigator.popBackStack()
    }
}
