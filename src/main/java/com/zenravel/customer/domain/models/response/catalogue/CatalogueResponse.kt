/*
 * Adds a "data" catalogue payload to BaseApiResponse, which becomes an all-default CatalogueData
 * when that key is absent.
 */
package com.zenravel.customer.domain.models.response.catalogue

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class CatalogueResponse(

    val data: CatalogueData? = CatalogueData(),
) : BaseApiResponse()
