package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class CheckoutScreenCheckoutScreenContentClosure1x1x2x2(
    private val navigator: DestinationsNavigator,
    private val viewModel: CheckoutVM
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i and 0x51 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(1786386639, i, -1, "com.zenravel.customer.android.presentation.ui.checkout.CheckoutScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutScreen.kt:242)")
            ScheduledOrder(navigator, viewModel, composer, 72)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
