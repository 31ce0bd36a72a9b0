/*
 * Lists the payment types, each with a label for display.
 */
package com.zenravel.customer.domain.models.enums

enum class PaymentType(val displayName: String) {
    CASH("Cash"),
    CARD("Card"),
    WALLET("Wallet")
}
