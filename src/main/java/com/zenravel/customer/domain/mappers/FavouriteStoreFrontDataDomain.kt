/*
 * Turns a favourite-storefront DTO with nullable fields into a serializable domain model with no
 * null fields, putting zero or an empty string in place of each missing value.
 */
package com.zenravel.customer.domain.mappers

import com.zenravel.customer.data.remote.base.mappers.Domain
import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.domain.models.response.favouritesstorefront.FavouriteStoreFrontDTO
import kotlinx.serialization.Serializable

@Serializable
data class FavouriteStoreFrontDataDomain(
    val aggRating: Double = 0.0,
    val aggReviews: Int = 0,
    val available: Int = 0,
    val logo: String = "",
    val merchantDeliveryTime: Int = 0,
    val orderPreparationTime: Int = 0,
    val storeName: String = "",
) : Domain<FavouriteStoreFrontDataDomain> {

    override fun fromDTO(dto: Dto): FavouriteStoreFrontDataDomain? {
        // Any other Dto type makes the cast yield null, so the whole result is null rather than an
        // all-default object.
        return (dto as? FavouriteStoreFrontDTO)?.let {
            // For example, a null aggRating with storeName "Cafe" maps to aggRating 0.0 and
            // storeName "Cafe".
            FavouriteStoreFrontDataDomain(
                aggRating = it.aggRating ?: 0.0,
                aggReviews = it.aggReviews ?: 0,
                available = it.available ?: 0,
                logo = it.logo ?: "",
                merchantDeliveryTime = it.merchantDeliveryTime ?: 0,
                orderPreparationTime = it.orderPreparationTime ?: 0,
                storeName = it.storeName ?: "",
            )
        }
    }
}
