/*
 * Holds the source, cart contents and totals for a cart-clearing analytics event.
 */
package com.zenravel.customer.firebase.analytics.logmodels

data class ClearCartLog(
    val source: String,
    val vrIds: List<Int>?,
    val vrNames: List<String>?,
    val productIds: List<Int>?,
    val productNames: List<String>?,
    val cartSize: Int,
    val cartValue: Double
)
