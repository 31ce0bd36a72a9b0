package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult

@OptIn(ExperimentalMaterialApi::class)
class CheckoutScreenConfirmationButtonInvokeInlinedOnDisposeClosure2x1x1(
    private val swipeableState: SwipeableState<ConfirmationState>,
    private val onSwipeComplete: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        if (swipeableState.currentValue == ConfirmationState.Confirmed) {
            onSwipeComplete()
        }
    }
}
