package com.zenravel.customer.android.presentation.ui.bytepro

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

internal class RewardsViewModelGetByteProCartRewardClosure1x1(private val viewModel: RewardsViewModel) :
    suspend (ByteProReward?) -> Unit {
    override suspend fun invoke(reward: ByteProReward?) {
        viewModel._byteProCartReward.value = reward
    }
}
