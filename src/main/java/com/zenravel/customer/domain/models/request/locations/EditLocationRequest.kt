/*
 * Pairs a favourite location's id with a SaveLocationRequest body for an edit request.
 */
package com.zenravel.customer.domain.models.request.locations

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized keys are fav_id and edit_body, not the Kotlin property names.
 */
@Serializable
data class EditLocationRequest(
    @SerialName("fav_id")
    val favLocationId: Int,
    @SerialName("edit_body")
    val editBody: SaveLocationRequest
): BaseRequest()
