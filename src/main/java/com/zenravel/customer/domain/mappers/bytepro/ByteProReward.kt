/*
 * Builds a parcelable reward model from either a reward DTO or vendor details, and lets it be
 * passed between Android components through a Parcel. fromDTO chooses the source by DTO type.
 * Vendor details reuse the reward DTO mapping and then replace the expiry date. The reward mapping
 * derives the expiry instant and the activity flags from the DTO's raw fields. writeToParcel and
 * Creator.createFromParcel must handle the fields in exactly the same order. Every nullable
 * non-string field is preceded by a 1/0 presence marker.
 */
package com.zenravel.customer.domain.mappers.bytepro

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zenravel.customer.data.remote.base.mappers.Domain
import com.zenravel.customer.data.remote.base.mappers.Dto
import com.zenravel.customer.domain.models.response.rewards.RewardDto
import com.zenravel.customer.domain.models.response.rewards.UserRewardDto
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only expiryDate carries a Gson name, so kotlinx serialization reads it under its property name.
 * savingPercentage is the only mutable property. Neither mapping sets it, so mapped instances keep
 * 0.0 until a caller assigns it.
 */
@Serializable
data class ByteProReward(
    @SerializedName("expiry_date")
    val expiryDate: String? = "",
    val isActive: Boolean = false,
    val isPaymentPending: Boolean = false,
    val description: String = "",
    val id: Int? = null,
    @SerialName("plan_fees")
    val planFees: Double = 0.0,
    @SerialName("plan_upto")
    val planUpto: String? = null,
    @SerialName("reward_name")
    val rewardName: String = "",
    @SerialName("valid_upto")
    val validUpto: Long? = null,
    @SerialName("free_deliveries")
    val freeDeliveries: Int? = null,
    @SerialName("is_purchased")
    val isPurchased: Int? = null,
    @SerialName("byte_pro_temp")
    val byteProTemp: Int? = null,
    @SerialName("creation_datetime")
    val creationDatetime: String = "",
    @SerialName("previously_active_plan")
    val previously_active_plan: Int? = null,
    @SerialName("remaining_free_deliveries")
    val remainingFreeDeliveries: Int = 0,
    @SerialName("minimum_order_value")
    val minimumOrderValue: Int? = null,
    @SerialName("user_rewards")
    val userRewardDtos: List<UserRewardDto>? = null,
    var savingPercentage: Double = 0.0,
) : Domain<ByteProReward>, Parcelable {
    /**
     * Only RewardDto and VendorDetails are mapped. Any other Dto subtype yields null, and so does
     * vendor details without an active reward.
     */
    override fun fromDTO(dto: Dto): ByteProReward? {
        return when (dto) {
            is RewardDto -> fromRewardDto(reward = dto)
            is VendorDetails -> fromVendorDetails(dto)
            else -> null
        }
    }

    /**
     * The expiry is the creation instant plus validUpto milliseconds. For example, a validUpto of
     * 86,400,000 moves the instant forward exactly one day. A null creationDatetime gives a null
     * expiry without throwing. An unparsable timestamp is caught, printed and also turns into a
     * null expiry.
     */
    private fun fromRewardDto(reward: RewardDto): ByteProReward {
        val activationDate = try {
            reward.creationDatetime?.toInstant()
                ?.plus(reward.validUpto, DateTimeUnit.MILLISECOND)
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }

        // With isPurchased 1 and byteProTemp 0 the reward is active. With byteProTemp 1 it is
        // payment-pending instead. previously_active_plan 1 forces active on its own, so 1/1/1
        // sets both flags true. id prefers rewardId, and remaining deliveries fall back to
        // freeDeliveries and then 0.
        return ByteProReward(
            expiryDate = activationDate?.toString(),
            isActive = (reward.isPurchased == 1 && reward.byteProTemp == 0) || reward.previously_active_plan == 1,
            isPaymentPending = reward.isPurchased == 1 && reward.byteProTemp == 1,
            description = reward.description,
            id = reward.rewardId ?: reward.id,
            planFees = reward.planFees,
            planUpto = reward.planUpto,
            rewardName = reward.rewardName,
            validUpto = reward.validUpto,
            freeDeliveries = reward.freeDeliveries,
            isPurchased = reward.isPurchased,
            byteProTemp = reward.byteProTemp,
            creationDatetime = reward.creationDatetime ?: "",
            previously_active_plan = reward.previously_active_plan,
            remainingFreeDeliveries = reward.remainingFreeDeliveries ?: reward.freeDeliveries ?: 0,
            minimumOrderValue = reward.minimumOrderValue,
            userRewardDtos = reward.userRewards
        )
    }

    /**
     * The plan's expiryDate replaces the one computed from the reward, even when the plan's value
     * is null.
     */
    private fun fromVendorDetails(dto: VendorDetails): ByteProReward? {
        with(dto) {
            val plan = rewardPlan
            val reward = plan?.activeRewardDto?.let { fromRewardDto(it) }
            return reward?.copy(expiryDate = plan?.expiryDate)
        }

    }

    override fun describeContents() = 0

    /**
     * Each write here has a matching read at the same position in createFromParcel. Adding,
     * removing or reordering a field on one side only shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(expiryDate)
        writeInt(if (isActive) 1 else 0)
        writeInt(if (isPaymentPending) 1 else 0) // Write Boolean as Int (1 or 0)
        writeString(description)

        // Write Int? (nullable)
        if (id == null) {
            parcel.writeInt(0) // 0 indicates null
        } else {
            parcel.writeInt(1) // 1 indicates non-null
            parcel.writeInt(id)
        }

        writeDouble(planFees)
        writeString(planUpto)
        writeString(rewardName)

        // Write Long? (nullable)
        if (validUpto == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeLong(validUpto)
        }

        // Write Int? (nullable)
        if (freeDeliveries == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeInt(freeDeliveries)
        }

        // Write Int? (nullable)
        if (isPurchased == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeInt(isPurchased)
        }

        // Write Int? (nullable)
        if (byteProTemp == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeInt(byteProTemp)
        }

        writeString(creationDatetime)

        // Write Int? (nullable)
        if (previously_active_plan == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeInt(previously_active_plan)
        }

        writeInt(remainingFreeDeliveries)

        // Write Int? (nullable)
        if (minimumOrderValue == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            parcel.writeInt(minimumOrderValue)
        }

        // Write List<UserRewardDto>? (nullable)
        if (userRewardDtos == null) {
            parcel.writeInt(0) // NULL
        } else {
            parcel.writeInt(1) // NON-NULL
            // The count goes first so the reader knows how many elements to build. Each element
            // then writes itself into the same parcel in sequence.
            parcel.writeInt(userRewardDtos.size)
            for (item in userRewardDtos) {
                item.writeToParcel(parcel, flags)
            }
        }

        // Write Double
        writeDouble(savingPercentage)
    }


    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ByteProReward> = Creator()
    }

    class Creator : Parcelable.Creator<ByteProReward> {
        /**
         * Named arguments are evaluated in source order, so the reads consume the parcel in the
         * writer's sequence. Each presence marker is read before its value. The non-null
         * assertions hold because the writer only writes non-null strings for those three
         * properties.
         */
        override fun createFromParcel(parcel: Parcel): ByteProReward = ByteProReward(
            expiryDate = parcel.readString(),
            isActive = parcel.readInt() != 0,
            isPaymentPending = parcel.readInt() != 0,
            description = parcel.readString()!!,
            id = if (parcel.readInt() == 0) null else parcel.readInt(),
            planFees = parcel.readDouble(),
            planUpto = parcel.readString(),
            rewardName = parcel.readString()!!,
            validUpto = if (parcel.readInt() == 0) null else parcel.readLong(),
            freeDeliveries = if (parcel.readInt() == 0) null else parcel.readInt(),
            isPurchased = if (parcel.readInt() == 0) null else parcel.readInt(),
            byteProTemp = if (parcel.readInt() == 0) null else parcel.readInt(),
            creationDatetime = parcel.readString()!!,
            previously_active_plan = if (parcel.readInt() == 0) null else parcel.readInt(),
            remainingFreeDeliveries = parcel.readInt(),
            minimumOrderValue = if (parcel.readInt() == 0) null else parcel.readInt(),
            userRewardDtos = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                // The lambda runs once per index, so exactly the written count of elements is read
                // from the current parcel position.
                UserRewardDto.CREATOR.createFromParcel(parcel)
            },
            savingPercentage = parcel.readDouble()
        )

        /**
         * The array starts all null, as Android expects for Parcelable arrays.
         */
        override fun newArray(size: Int): Array<ByteProReward?> = arrayOfNulls(size)
    }
}
