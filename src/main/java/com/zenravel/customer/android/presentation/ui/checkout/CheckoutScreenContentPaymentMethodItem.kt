/*
 * Wraps PaymentMethodUi as an invokable checkout list item that draws from the shared view model.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class CheckoutScreenContentPaymentMethodItem(
    private val viewModel: CheckoutVM
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        PaymentMethodUi(viewModel)
    }
}
