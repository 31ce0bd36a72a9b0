/*
 * Wraps ScheduledOrder as an invokable checkout list item, handing it the navigator and the shared
 * view model.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class CheckoutScreenContentScheduledOrderItem(
    private val navigator: DestinationsNavigator,
    private val viewModel: CheckoutVM
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        ScheduledOrder(navigator, viewModel)
    }
}
