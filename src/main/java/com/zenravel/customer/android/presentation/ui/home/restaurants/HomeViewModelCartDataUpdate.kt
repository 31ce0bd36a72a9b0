/*
 * Publishes the home screen's cart as only the entries with a positive quantity, and shows the
 * chat only while that filtered cart is empty.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.domain.models.cart.Cart

internal class HomeViewModelCartDataUpdate(private val viewModel: HomeViewModel) :
    suspend (List<Cart>) -> Unit {
    override suspend fun invoke(list: List<Cart>) {
        // A null quantity counts as 0, so such entries are dropped along with zero and negative
        // ones.
        viewModel._cartData.value =
            list.filter { (it.quantity ?: 0) > 0 }.toMutableList()
        if (viewModel._cartData.value.isNotEmpty()) {
            viewModel.toggleChatVisibility(false)
        } else {
            viewModel.toggleChatVisibility(true)
        }
    }
}
