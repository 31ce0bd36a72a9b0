/*
 * Serves as the cleanup of a Compose DisposableEffect for a swipe control, calling onSwipeComplete
 * only if the swipe state is Confirmed at the moment the effect is disposed.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.DisposableEffectResult

@OptIn(ExperimentalMaterialApi::class)
class ConfirmationButtonOnDispose(
    private val swipeableState: SwipeableState<ConfirmationState>,
    private val onSwipeComplete: () -> Unit
) : DisposableEffectResult {
    override fun dispose() {
        if (swipeableState.currentValue == ConfirmationState.Confirmed) {
            onSwipeComplete()
        }
    }
}
