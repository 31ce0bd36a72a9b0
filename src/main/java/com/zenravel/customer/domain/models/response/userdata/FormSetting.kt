/*
 * Pairs a form id with a user id, both nullable Ints from snake_case keys.
 */
package com.zenravel.customer.domain.models.response.userdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormSetting(
    @SerialName("form_id")
    val formId: Int? = null,
    @SerialName("user_id")
    val userId: Int? = null
)
