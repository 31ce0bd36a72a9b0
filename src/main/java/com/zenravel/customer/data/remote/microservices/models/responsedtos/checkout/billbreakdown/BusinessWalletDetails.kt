/*
 * The business wallet deduction from the bill breakdown, read from business_wallet_deduction. It
 * is null when the key is absent.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BusinessWalletDetails(
    @SerialName("business_wallet_deduction")
    val businessWalletDeduction: Double? = null
)
