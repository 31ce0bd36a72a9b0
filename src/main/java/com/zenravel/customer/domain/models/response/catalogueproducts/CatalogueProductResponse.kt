/*
 * Serializable catalogue response extending BaseApiResponse, where missing data becomes an empty
 * ProductData list and missing metaInfo becomes a default MetaInfo.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.Serializable

@Serializable
data class CatalogueProductResponse(
    val data: List<ProductData>? = emptyList(),
    val metaInfo: MetaInfo? = MetaInfo()
) : BaseApiResponse()
