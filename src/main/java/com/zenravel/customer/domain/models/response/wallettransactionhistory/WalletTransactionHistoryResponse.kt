/*
 * Serializable API response that extends BaseApiResponse with an optional wallet transaction
 * history payload, which is null when absent.
 */
package com.zenravel.customer.domain.models.response.wallettransactionhistory

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class WalletTransactionHistoryResponse(
    val data: WalletTransactionHistoryData? = null
) : BaseApiResponse()
