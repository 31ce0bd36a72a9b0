/*
 * Copies each emitted reward, null included, into the view model's cart reward state, replacing
 * whatever it held.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

internal class RewardsViewModelCartRewardCollector(private val viewModel: RewardsViewModel) :
    suspend (ByteProReward?) -> Unit {
    override suspend fun invoke(reward: ByteProReward?) {
        viewModel._byteProCartReward.value = reward
    }
}
