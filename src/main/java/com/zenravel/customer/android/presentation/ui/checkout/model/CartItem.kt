/*
 * Describes one cart line, with rating count and total price stored as strings.
 */
package com.zenravel.customer.android.presentation.ui.checkout.model

data class CartItem(
    var itemImage: Int,
    var itemName:String,
    var itemRatingCount:String,
    var totalPrice: String
)
