/*
 * Click callback that only calls the onSearchClick lambda it was built with.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class HomeScreenTopBarSearchClick(
    private val onSearchClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onSearchClick()
    }
}
