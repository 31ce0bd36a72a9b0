package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import kotlin.jvm.internal.Lambda

internal class CheckoutScreenItemCartListUiClosure1x2x3(private val viewModel: CheckoutVM, private val productData: Products) :
  Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    viewModel.addItemToCart(productData)
  }
}
