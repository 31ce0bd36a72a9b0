package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

internal class CheckoutScreenCheckoutScreenContentClosure1x1x2x4x1(
    private val reward: ByteProReward,
    private val viewModel: CheckoutVM
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, i: Int) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((i and 0x51 == 16) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) traceEventStart(-1779618537, i, -1, "com.zenravel.customer.android.presentation.ui.checkout.CheckoutScreenContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (CheckoutScreen.kt:256)")
            ByteProCartItem(reward, { it: ByteProReward -> viewModel.onClickClearByteProReward(it) }, composer, 8)
            if (isTraceInProgress()) traceEventEnd()
        }
    }
}
