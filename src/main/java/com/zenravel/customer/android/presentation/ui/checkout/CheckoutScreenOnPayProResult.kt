/*
 * Passes the payment web view's result to the view model so it can handle the web transaction.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.ramcosta.composedestinations.result.NavResult
import com.zenravel.customer.android.presentation.ui.webview.PayProWebResult

internal class CheckoutScreenOnPayProResult(
    private val viewModel: CheckoutVM
) : (NavResult<PayProWebResult>) -> Unit {
    override fun invoke(navResult: NavResult<PayProWebResult>) {
        // A cancelled web flow is ignored, and the view model gets no call.
        when (navResult) {
            is NavResult.Canceled -> {
            }
            is NavResult.Value -> {
                viewModel.onWebTransactionResult(navResult.value)
            }
        }
    }
}
