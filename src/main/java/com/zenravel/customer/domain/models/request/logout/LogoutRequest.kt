/*
 * Serializable logout request body that adds no fields beyond BaseRequest.
 */
package com.zenravel.customer.domain.models.request.logout

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

@Serializable
class LogoutRequest : BaseRequest()
