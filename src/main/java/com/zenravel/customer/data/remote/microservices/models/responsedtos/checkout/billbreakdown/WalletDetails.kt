/*
 * The wallet balance reported with the bill breakdown, read from wallet_balance. It is null when
 * the key is missing.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WalletDetails(
    @SerialName("wallet_balance")
    val walletBalance: Double? = null
)
