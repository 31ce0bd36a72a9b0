package com.zenravel.customer.domain.models.enums

/**
 * Represents the status of order creation
 */
enum class OrderCreationStatus {
    /**
     * Entry order sets each ordinal, so inserting an entry shifts the ordinals after it.
     */
    NONE,
    CARD_PAYMENT_PENDING,
    COMPLETED,
    FAILED,
    CANCELLED
}
