/*
 * Wraps CartDetailsUi as an invokable checkout list item, passing the view model, the navigator
 * and the current bill breakdown.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData

internal class CheckoutScreenContentCartDetailsItem(
    private val viewModel: CheckoutVM,
    private val navigator: DestinationsNavigator,
    private val billBreakDownUiState: State<BillBreakDownData>
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Reading the State's value during composition makes this item recompose each time the
        // bill breakdown state gets a new value.
        CartDetailsUi(viewModel, billBreakDownUiState.value, navigator)
    }
}
