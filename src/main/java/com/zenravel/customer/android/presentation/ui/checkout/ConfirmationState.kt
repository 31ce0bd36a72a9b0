/*
 * Two states for checkout confirmation: Default or Confirmed.
 */
package com.zenravel.customer.android.presentation.ui.checkout

enum class ConfirmationState {
    Default, Confirmed
}
