/*
 * Converts a search-results DTO into a serializable domain object holding product and storefront
 * lists. fromDTO copies both lists unchanged when given a SearchResultsDTO and returns null for
 * any other Dto.
 */
package com.zenravel.customer.domain.mappers

import com.zenravel.customer.data.remote.base.mappers.Domain
import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.searchresult.SearchResultsDTO
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import kotlinx.serialization.Serializable

@Serializable
data class SearchResultsDomain(
    val products: List<ProductData> = listOf(),
    val restaurants: List<StoreFrontData> = listOf()
) : Domain<SearchResultsDomain> {
    override fun fromDTO(dto: Dto): SearchResultsDomain? {
        return if (dto is SearchResultsDTO) {
            SearchResultsDomain(
                products = dto.products,
                restaurants = dto.restaurants
            )
        } else {
            // A mismatched Dto type gives null rather than an empty result, so callers must check
            // for null.
            null
        }
    }
}
