/*
 * Callback that stores the chosen delivery star rating in shared state for the card to read.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.runtime.MutableState

internal class DeliveryRatingCardRatingChange(
    private val selectedDeliveryRating: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        selectedDeliveryRating.value = value
    }
}
