/*
 * Back handler that pops the top destination off the navigator's back stack when invoked.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class AddressScreenBackPress(
    private val destinationsNavigator: DestinationsNavigator
) : () -> Unit {
    override fun invoke() {
        destinationsNavigator.popBackStack()
    }
}
