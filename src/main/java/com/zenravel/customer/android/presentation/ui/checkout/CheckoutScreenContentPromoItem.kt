/*
 * Wraps PromoUi as an invokable checkout list item and gives it a way to open the promo bottom
 * sheet.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.ui.destinations.PromoBottomSheetUiDestination

internal class CheckoutScreenContentPromoItem(
    private val viewModel: CheckoutVM,
    private val navigator: DestinationsNavigator
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Navigation happens only when PromoUi calls this lambda, and each call pushes a new
        // PromoBottomSheetUiDestination.
        PromoUi(viewModel, { navigator.navigate(PromoBottomSheetUiDestination()) })
    }
}
