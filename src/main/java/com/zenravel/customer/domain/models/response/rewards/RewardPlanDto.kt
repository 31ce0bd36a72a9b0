/*
 * A reward plan: the active reward read from active_reward and its expiry date kept as an unparsed
 * string.
 */
package com.zenravel.customer.domain.models.response.rewards

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RewardPlanDto(
    @SerialName("active_reward")
    val activeRewardDto: RewardDto? = null,
    @SerialName("expiry_date")
    val expiryDate: String? = null
)
