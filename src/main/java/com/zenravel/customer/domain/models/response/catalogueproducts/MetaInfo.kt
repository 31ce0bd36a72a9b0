/*
 * Maps snake_case keys onto three nullable integer fields for kotlinx serialization, each falling
 * back to zero when its key is absent.
 */
package com.zenravel.customer.domain.models.response.catalogueproducts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaInfo(
    @SerialName("parent_category_id")
    val parentCategoryId: Int? = 0,
    @SerialName("show_images")
    val showImages: Int? = 0,
    @SerialName("total_count")
    val totalCount: Int? = 0
)
