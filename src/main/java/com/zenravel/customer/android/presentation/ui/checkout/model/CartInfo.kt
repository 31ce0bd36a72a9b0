/*
 * Bundles a restaurant's name and Int image value with a growable list of its cart items.
 */
package com.zenravel.customer.android.presentation.ui.checkout.model

import java.util.ArrayList

data class CartInfo(
    var restaurantImage:Int = 0,
    var restaurantName:String = "",
    var cartItems:ArrayList<CartItem> = arrayListOf()
)
