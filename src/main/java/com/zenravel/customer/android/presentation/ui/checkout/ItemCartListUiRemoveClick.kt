/*
 * Click handler that forwards one cart product to CheckoutVM.removeItemFromCart, holding the view
 * model and product from construction.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products

internal class ItemCartListUiRemoveClick(
  private val viewModel: CheckoutVM,
  private val productData: Products
) :
  Function0<Unit> {
  override fun invoke() {
    viewModel.removeItemFromCart(productData)
  }
}
