/*
 * Bill breakdown reply: the common BaseApiResponse fields plus an optional data object, which
 * stays null when the body has none.
 */
package com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class BillBreakDownResponse(
    val data: BillBreakDownData? = null
) : BaseApiResponse()
