/*
 * Extends BaseApiResponse with one nullable data payload, which decodes to null when its key is
 * absent.
 */
package com.zenravel.customer.domain.models.response.appconfiguration

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class AppConfigurationData(
    val data: Data? = null
) : BaseApiResponse()
