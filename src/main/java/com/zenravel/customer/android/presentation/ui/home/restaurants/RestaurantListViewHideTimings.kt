package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Hides the operational timings a while after the info icon showed them
internal class RestaurantListViewHideTimings(
    private val gradientOverlayVisible: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When launched for a hide, this does nothing. A new toggle restarts the effect and
        // cancels any pending delay.
        if (gradientOverlayVisible.value) {
            delay(3000)
            gradientOverlayVisible.value = false
        }
    }
}
