/*
 * Serializable request that adds no fields and sends only what it inherits from BaseRequest.
 */
package com.zenravel.customer.domain.models.request.appconfigration

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.Serializable

@Serializable
class AppConfigurationParams : BaseRequest()
