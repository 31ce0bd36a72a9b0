/*
 * Defines a serializable wallet transaction history request with two optional integers, length and
 * start, both defaulting to null.
 */
package com.zenravel.customer.domain.models.request.wallettransactionhistory

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

@Serializable
data class WalletTransactionHistoryRequest(
    val length: Int? = null,
    val start: Int? = null
) : BaseRequest()
