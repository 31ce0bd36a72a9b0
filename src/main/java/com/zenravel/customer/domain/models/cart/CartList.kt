/*
 * Holds a nullable list of Cart entries, empty by default.
 */
package com.zenravel.customer.domain.models.cart

data class CartList (
    val cart: List<Cart>? = ArrayList()
)
