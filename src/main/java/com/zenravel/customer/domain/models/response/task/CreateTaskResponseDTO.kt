/*
 * Task-creation reply: job_id, named as in JSON, is 0 when absent, and the PayPro link is
 * optional.
 */
package com.zenravel.customer.domain.models.response.task

import com.zenravel.customer.data.remote.base.mappers.Dto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreateTaskResponseDTO(
    val job_id: Int = 0,
    @SerialName("paypro_pay_link")
    val payProPayLink: String? = null
) : Dto
