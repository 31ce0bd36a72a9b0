/*
 * Flips the shared timings-visibility state on each call, so one tap shows the label and the next
 * tap hides it.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.MutableState

internal class RestaurantListViewInfoClick(
    private val gradientOverlayVisible: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        gradientOverlayVisible.value = !gradientOverlayVisible.value
    }
}
