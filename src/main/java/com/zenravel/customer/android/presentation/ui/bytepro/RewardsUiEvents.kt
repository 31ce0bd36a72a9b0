/*
 * Defines the events the rewards UI can emit: open a reward's detail, show an alert text, or clear
 * a reward from the cart.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

/**
 * Being sealed, a when over these events can cover all three cases without an else branch.
 */
sealed class RewardsUiEvents : BaseUiEvents {
  class NavigateToRewardDetail(val reward: ByteProReward) : RewardsUiEvents()

  class ShowAlertDialog(val text: String) : RewardsUiEvents()

  class ClearRewardFromCart(val rewardAction: ByteProRewardAction) : RewardsUiEvents()
}
