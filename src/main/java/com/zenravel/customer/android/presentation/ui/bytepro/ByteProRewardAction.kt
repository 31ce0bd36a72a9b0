/*
 * Pairs a ByteProReward with a RewardAction as one Parcelable value that can be passed through a
 * Bundle.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import android.os.Parcelable
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import kotlinx.parcelize.Parcelize

@Parcelize
data class ByteProRewardAction(
    val byteProReward: ByteProReward,
    val action: RewardAction
) : Parcelable
