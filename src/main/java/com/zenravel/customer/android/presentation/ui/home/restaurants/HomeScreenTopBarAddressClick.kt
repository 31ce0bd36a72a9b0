/*
 * Click callback that only calls the openAddressScreen lambda it was built with.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants


internal class HomeScreenTopBarAddressClick(private val openAddressScreen: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        openAddressScreen.invoke()
    }
}
