package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.runtime.MutableState

internal class OrderRatingScreenFoodRatingCardClosure1x1x2x1x1(
    private val selectedFoodRating: MutableState<Int>,
) : (Int) -> Unit {
    override fun invoke(value: Int) {
        selectedFoodRating.value = value
    }
}
