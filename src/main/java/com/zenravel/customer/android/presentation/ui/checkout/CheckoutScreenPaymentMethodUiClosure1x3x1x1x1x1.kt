package com.zenravel.customer.android.presentation.ui.checkout

internal object CheckoutScreenPaymentMethodUiClosure1x3x1x1x1x1: (Boolean) -> Unit {
    override fun invoke(checked : Boolean) {}
}
