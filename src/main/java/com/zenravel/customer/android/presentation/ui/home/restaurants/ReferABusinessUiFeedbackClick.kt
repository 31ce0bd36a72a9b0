/*
 * Click handler that only forwards to the feedback callback it was given.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

internal class ReferABusinessUiFeedbackClick(
    private val onFeedBackClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onFeedBackClick()
    }
}
