/*
 * Holds one favourite product entry with its store front details; all fields are nullable, and the
 * category and product IDs default to zero rather than null.
 */
package com.zenravel.customer.domain.models.favourite

import androidx.annotation.Keep

@Keep
data class FavouriteProduct(
    var userId: Int? = null,
    var parentCategoryId: Int? = 0,
    var storeFrontId: Int? = null,
    val storeFrontName: String? = null,
    val storeFrontBannerImage: String? = null,
    var productId: Int? = 0

)
