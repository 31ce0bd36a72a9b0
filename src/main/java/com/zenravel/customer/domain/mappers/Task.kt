/*
 * Converts a task-creation response into a serializable Task that carries the order ID and payment
 * link.
 */
package com.zenravel.customer.domain.mappers

import com.zenravel.customer.data.remote.base.mappers.Domain
import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.domain.models.enums.OrderCreationStatus
import com.zenravel.customer.domain.models.response.task.CreateTaskResponseDTO
import kotlinx.serialization.Serializable

@Serializable
data class Task(
    var message: String = "",
    val orderID: Int? = null,
    val payProPayLink: String? = null,
    var orderCreationStatus: OrderCreationStatus = OrderCreationStatus.NONE,
) : Domain<Task> {
    override fun fromDTO(dto: Dto): Task? {
        return if (dto is CreateTaskResponseDTO) {
            // The DTO's job_id becomes orderID. message and orderCreationStatus are not read from
            // the DTO, so they keep their defaults of empty and NONE; both are var, so they can be
            // set afterwards.
            Task(
                orderID = dto.job_id,
                payProPayLink = dto.payProPayLink
            )
        } else {
            null
        }
    }
}
