/*
 * Describes one currency in a checkout bill breakdown, decoded from JSON with
 * kotlinx.serialization.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so absent keys decode without error; the zero-decimal flag is an
 * Int, not a Boolean.
 */
@Serializable
data class Currency(
    val code: String? = null,
    @SerialName("currency_id")
    val currencyId: Int? = null,
    @SerialName("is_zero_decimal_currency")
    val isZeroDecimalCurrency: Int? = null,
    @SerialName("minimum_amount")
    val minimumAmount: Int? = null,
    val name: String? = null,
    val symbol: String? = null
)
