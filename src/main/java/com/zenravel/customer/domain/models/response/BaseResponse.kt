/*
 * Adds nothing to BaseApiResponse, and no property uses its type parameter T.
 */
package com.zenravel.customer.domain.models.response

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
class BaseResponse<T> : BaseApiResponse()
