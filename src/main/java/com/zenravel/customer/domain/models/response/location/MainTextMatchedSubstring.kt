/*
 * Describes a matched text span by offset and length; absent fields decode as zero, while explicit
 * nulls stay null.
 */
package com.zenravel.customer.domain.models.response.location

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class MainTextMatchedSubstring(
    @SerialName("length")
    val length: Int? = 0,
    @SerialName("offset")
    val offset: Int? = 0
)
