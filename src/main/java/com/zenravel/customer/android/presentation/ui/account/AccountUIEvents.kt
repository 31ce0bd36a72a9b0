/*
 * Closed set of navigation requests from the account screen; each is a singleton object, so
 * handlers can match them with an exhaustive when.
 */
package com.zenravel.customer.android.presentation.ui.account

sealed class AccountUIEvents {
    object NavigateToOrderHistory : AccountUIEvents()
    object NavigateToByteWallet : AccountUIEvents()
    object NavigateToReferAndEarn : AccountUIEvents()
    object NavigateToSavedAddresses : AccountUIEvents()
    object NavigateToByteProScreen : AccountUIEvents()
    object NavigateToFeedback : AccountUIEvents()
    object NavigateToProfile : AccountUIEvents()
}
