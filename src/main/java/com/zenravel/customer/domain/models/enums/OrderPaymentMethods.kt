/*
 * Gives each order payment method a numeric code and a display label.
 */
package com.zenravel.customer.domain.models.enums

enum class OrderPaymentMethods(
    val code:Int,
    val displayName:String) {
    CASH(8, "Cash"),
    PAYPRO(3, "Paypro"),
    WALLET(16384,"Wallet")
}
