/*
 * Stores each emitted reward, null included, as the cart reward, then posts an alert dialog event
 * asking the user to check out with their first order.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

internal class RewardsViewModelUpsertRewardCollector(private val viewModel: RewardsViewModel) :
    suspend (ByteProReward?) -> Unit {
    override suspend fun invoke(reward: ByteProReward?) {
        viewModel._byteProCartReward.value = reward
        viewModel._baseUiEvent.value = RewardsUiEvents.ShowAlertDialog("Your plan is added to cart, please checkout with your first order to apply")
    }
}
