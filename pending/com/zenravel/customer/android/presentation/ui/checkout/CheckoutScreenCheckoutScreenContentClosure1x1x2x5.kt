package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.ui.destinations.PromoBottomSheetUiDestination

internal class CheckoutScreenCheckoutScreenContentClosure1x1x2x5(
    private val viewModel: CheckoutVM,
    private val navigator: DestinationsNavigator
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i and 0x51 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-44318067, i, -1, "com.zenravel.customer.android.presentation.ui.checkout.CheckoutScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutScreen.kt:262)")
            PromoUi(viewModel, { navigator.navigate(PromoBottomSheetUiDestination()) }, composer, 8)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
