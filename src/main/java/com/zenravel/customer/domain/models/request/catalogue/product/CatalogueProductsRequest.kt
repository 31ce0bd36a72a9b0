/*
 * Serializable request that carries an optional parent category id under the serial name
 * parent_category_id.
 */
package com.zenravel.customer.domain.models.request.catalogue.product

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The id has no default value, so every caller must pass it explicitly, even when it is null.
 */
@Serializable
data class CatalogueProductsRequest(
    @SerialName("parent_category_id")
    val parentCategoryId: Int?
) : BaseRequest()
