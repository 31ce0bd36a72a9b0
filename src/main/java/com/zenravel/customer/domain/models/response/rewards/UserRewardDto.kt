package com.zenravel.customer.domain.models.response.rewards

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

// An entry of a plan's user_rewards; the app only carries the list along (ByteProReward parcels it).
@Serializable
class UserRewardDto : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserRewardDto> = object : Parcelable.Creator<UserRewardDto> {
            override fun createFromParcel(parcel: Parcel) = UserRewardDto()
            override fun newArray(size: Int): Array<UserRewardDto?> = arrayOfNulls(size)
        }
    }
}
