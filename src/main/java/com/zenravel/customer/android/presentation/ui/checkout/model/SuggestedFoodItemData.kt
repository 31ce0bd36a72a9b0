/*
 * Pairs a suggested food item's name with an Int image value.
 */
package com.zenravel.customer.android.presentation.ui.checkout.model

data class SuggestedFoodItemData(
    var itemImage: Int,
    var itemName:String
)
