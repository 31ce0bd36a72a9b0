/*
 * Composable body of the payment summary card. It reads the bill breakdown state and lists
 * labelled amount rows: sub total and total always appear, and the other lines only when they
 * apply. Optional amounts that are null count as 0.0 and are hidden unless above zero. The State
 * values are read inside the composable, so a change to the bill, the business-user flag or the
 * reward recomposes the list.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import ir.kaaveh.sdpcompose.sdp

internal class PaymentSummaryUiCardContent(private val viewModel: CheckoutVM, private val billBreakDownUiState: State<BillBreakDownData>, private val isBusinessUserActive: State<Boolean>, private val byteProCartReward: State<ByteProReward?>) {
    @Composable
    operator fun invoke() {
        Column(modifier = Modifier.fillMaxWidth().padding(10.sdp), verticalArrangement = Arrangement.Top) {
            billBreakDownUiState.value.let { state ->
                PaymentDetailRowUi("Sub Total", state.actualAmount)
                // A positive charge shows as a row. A zero charge may show the free-delivery row
                // instead, and a negative one shows neither.
                if (state.deliveryCharge > 0.0) {
                    PaymentDetailRowUi("Delivery Charge", state.deliveryCharge)
                } else {
                    // Free delivery is only advertised for delivery orders of non-business users
                    if (state.deliveryCharge == 0.0 && viewModel.getCheckoutConfigs().free_delivery_label.is_enabled && !viewModel.getIsPickupModeSelected() && !isBusinessUserActive.value) {
                        FreeDeliveryRowUi(viewModel.getCheckoutConfigs().free_delivery_label.strikethrough_price.toString())
                    }
                }
                // The reward row appears whenever a reward exists, even if its plan fees are zero,
                // unlike the amount rows below.
                if (byteProCartReward.value != null) {
                    PaymentDetailRowUi(byteProCartReward.value!!.rewardName, byteProCartReward.value!!.planFees)
                }
                if ((state.gst ?: 0.0) > 0.0) {
                    PaymentDetailRowUi("GST", state.gst ?: 0.0)
                }
                if ((state.businessWalletDetails?.businessWalletDeduction ?: 0.0) > 0.0) {
                    PaymentDetailRowUi("Business Wallet Deduction", state.businessWalletDetails?.businessWalletDeduction ?: 0.0)
                }
                // The wallet and discount rows pass true as the third argument; the other rows
                // leave it out.
                if ((state.walledDeductions ?: 0.0) > 0.0) {
                    PaymentDetailRowUi("Byte Wallet Deduction", state.walledDeductions ?: 0.0, true)
                }
                if ((state.discount ?: 0.0) > 0.0) {
                    PaymentDetailRowUi("Discount", state.discount ?: 0.0, true)
                }
                Divider(modifier = Modifier.padding(5.dp).fillMaxWidth().height(0.5.dp))
                // The total shows netPayableAmount as delivered, not a sum of the rows above, so
                // the two can differ.
                PaymentDetailRowUi("Total", state.netPayableAmount)
            }
        }
    }
}
