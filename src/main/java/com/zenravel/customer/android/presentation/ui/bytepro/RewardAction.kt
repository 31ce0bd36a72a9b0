/*
 * Names the cart effect tied to a reward; NONE means no cart change.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

enum class RewardAction {
  NONE,
  ADD_TO_CART,
  REMOVE_FROM_CART,
}
