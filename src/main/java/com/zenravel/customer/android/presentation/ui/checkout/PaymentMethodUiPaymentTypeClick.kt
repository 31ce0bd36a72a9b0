/*
 * Click handler that first reports the chosen payment type through onSelectionChange, then tells
 * CheckoutVM whether that type is CARD.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.enums.PaymentType

internal class PaymentMethodUiPaymentTypeClick(private val onSelectionChange: (PaymentType) -> Unit, private val type: PaymentType, private val viewModel: CheckoutVM): () -> Unit {
    override fun invoke() {
        onSelectionChange(type)
        viewModel.setIsCardOptionSelected(type == PaymentType.CARD)
    }
}
