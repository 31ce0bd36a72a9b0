/*
 * Declares a serializable request type that adds no fields of its own to BaseRequest.
 */
package com.zenravel.customer.domain.models.request.locations

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

@Serializable
class GetSavedLocationRequest(
): BaseRequest()
