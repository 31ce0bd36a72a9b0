/*
 * Serializable catalogue request extending BaseRequest with a parent category id and a
 * sub-category id.
 */
package com.zenravel.customer.domain.models.request.catalogue

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * parentCategoryId is encoded as "parent_category_id", while showAllSubCategoryId keeps its
 * property name; both are nullable and default to 0.
 */
@Serializable
class CatalogueRequest(
    @SerialName("parent_category_id")
    val parentCategoryId: Int? = 0,

    val showAllSubCategoryId: Int? = 0
) : BaseRequest()
