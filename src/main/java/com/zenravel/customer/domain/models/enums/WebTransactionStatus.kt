/*
 * Lists the four states a web transaction can be in.
 */
package com.zenravel.customer.domain.models.enums

enum class WebTransactionStatus {
    NONE,
    EXIT,
    SUCCESS,
    FAILED
}
