/*
 * Handles the wallet toggle. With a positive wallet balance, it stores the new toggle state in
 * CheckoutVM and reports a payment type. With no wallet details, or a zero or negative balance, it
 * forces the toggle off and reports nothing.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.runtime.State
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.domain.models.enums.PaymentType

internal class PaymentMethodUiWalletCheckedChange(private val viewModel: CheckoutVM, private val onSelectionChange: (PaymentType) -> Unit, private val billBreakDownData: State<BillBreakDownData>, private val isCardOptionSelected: State<Boolean>): (Boolean) -> Unit {
    override fun invoke(newToggleState: Boolean) {
        // The wallet can only be selected while it holds a positive balance
        if ((billBreakDownData.value.walletDetails?.walletBalance
                ?: 0.0) > 0.0
        ) {
            viewModel.isWalletSelected.value = newToggleState
            if (newToggleState) {
                onSelectionChange(PaymentType.WALLET)
            } else {
                // Turning the wallet off while WALLET is the selected type falls back to CARD if
                // the card option is selected, else to CASH. In any other case the current type is
                // sent again unchanged.
                if (viewModel.selectedPaymentType.value == PaymentType.WALLET) {
                    onSelectionChange(
                        if (isCardOptionSelected.value) {
                            PaymentType.CARD
                        } else {
                            PaymentType.CASH
                        }
                    )
                } else {
                    onSelectionChange(viewModel.selectedPaymentType.value)
                }
            }
        } else {
            viewModel.isWalletSelected.value = false
        }
    }
}
