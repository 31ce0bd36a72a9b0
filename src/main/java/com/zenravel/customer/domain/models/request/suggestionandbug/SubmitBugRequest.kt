/*
 * Holds a bug report's description and type as a serializable request that extends BaseRequest.
 */
package com.zenravel.customer.domain.models.request.suggestionandbug

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fields use the snake_case keys bug_description and bug_type, and both default to null, so
 * either key may be missing when decoding.
 */
@Serializable
data class SubmitBugRequest(
    @SerialName("bug_description")
    val bugDescription: String? = null,
    @SerialName("bug_type")
    val bugType: String? = null
) : BaseRequest()
