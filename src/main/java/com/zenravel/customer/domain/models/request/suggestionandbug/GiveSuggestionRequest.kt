/*
 * Holds suggestion text as a kotlinx-serializable request that extends BaseRequest.
 */
package com.zenravel.customer.domain.models.request.suggestionandbug

import com.zenravel.customer.domain.models.request.BaseRequest
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The encoded field name is suggestion_text rather than the property name suggestionText.
 */
@Serializable
data class GiveSuggestionRequest (@SerialName("suggestion_text") var suggestionText:String):BaseRequest()
