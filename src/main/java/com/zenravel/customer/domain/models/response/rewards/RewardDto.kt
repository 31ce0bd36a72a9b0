/*
 * Describes one reward plan decoded from a JSON API response, binding each property to a
 * snake_case key and decoding the nested user rewards as a list.
 */
package com.zenravel.customer.domain.models.response.rewards

import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization uses it for any key absent from the JSON
 * instead of failing; the -1 defaults on the purchase and plan flags let callers tell a missing
 * key from a sent 0, while the nullable counts and ids stay null when absent.
 */
@Serializable
class RewardDto(
    @SerialName("description") val description: String = "",
    @SerialName("expiry_days") val expiryDays: Int = 0,
    @SerialName("fixed_cashback") val fixedCashback: Int = 0,
    @SerialName("id") val id: Int = 0,
    @SerialName("reward_id") val rewardId: Int? = null,
    @SerialName("is_paid_plan") val isPaidPlan: Int = 0,
    @SerialName("order_count") val orderCount: Int = 0,
    @SerialName("percentage_cashback") val percentageCashback: Int = 0,
    @SerialName("plan_fees") val planFees: Double = 0.0,
    @SerialName("plan_upto") val planUpto: String = "",
    @SerialName("reward_name") val rewardName: String = "",
    @SerialName("valid_upto") val validUpto: Long = 0,
    @SerialName("free_deliveries") val freeDeliveries: Int? = null,
    @SerialName("is_purchased") val isPurchased: Int = -1,
    @SerialName("byte_pro_temp") val byteProTemp: Int = -1,
    @SerialName("creation_datetime") val creationDatetime: String? = null,
    @SerialName("previously_active_plan") val previously_active_plan: Int = -1,
    @SerialName("remaining_free_deliveries") val remainingFreeDeliveries: Int? = null,
    @SerialName("minimum_order_value") val minimumOrderValue: Int? = null,
    @SerialName("user_rewards") val userRewards: List<UserRewardDto> = emptyList(),
) : BaseApiResponse(), Dto
