/*
 * Holds a search response whose product_list and restaurant_list arrays kotlinx.serialization
 * decodes into product and storefront lists.
 */
package com.zenravel.customer.domain.models.response.searchresult

import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both lists default to empty, so a response that lacks either key still decodes and callers get
 * an empty list.
 */
@Serializable
data class SearchResultsDTO(
    @SerialName("product_list")
    val products: List<ProductData> = emptyList(),
    @SerialName("restaurant_list")
    val restaurants: List<StoreFrontData> = emptyList()
) : BaseApiResponse(), Dto
