/*
 * Stores the picked food star rating in shared state, where a product chip reads it when selected.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.runtime.MutableState

internal class FoodRatingCardRatingChange(
    private val selectedFoodRating: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        selectedFoodRating.value = value
    }
}
