/*
 * Applies the promo whose Int id comes back from the promo sheet.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.ramcosta.composedestinations.result.NavResult

internal class CheckoutScreenOnPromoResult(
    private val viewModel: CheckoutVM
) : (NavResult<Int>) -> Unit {
    override fun invoke(navResult: NavResult<Int>) {
        // A cancel leaves the current promo unchanged; only a returned id reaches applyPromo.
        when (navResult) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                viewModel.applyPromo(navResult.value)
            }
        }
    }
}
