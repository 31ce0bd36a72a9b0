package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal class OrderHistoryScreenOrderTypeUiClosure1x1(
    private val walletTypes: List<OrderTypeUi>,
    private val selectedWallet: OrderTypeUi,
    private val onClick: (OrderTypeUi) -> Unit,
    private val dirty: Int,
) : (LazyGridScope) -> Unit {
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyGridScope) {
        val walletTypes = walletTypes
        val selectedWallet = selectedWallet
        val onClick = onClick
        val dirty = dirty
        val contentType = OrderHistoryScreenOrderTypeUiInvokeInlinedItemsDefaultClosure1x1x1
        // One grid cell per order type
        scope.items(
            count = walletTypes.size,
            key = null,
            span = null,
            contentType = OrderHistoryScreenOrderTypeUiInvokeInlinedItemsDefaultClosure1x1x4(contentType, walletTypes),
            itemContent = composableLambdaInstance(
                699646206,
                true,
                OrderHistoryScreenOrderTypeUiInvokeInlinedItemsDefaultClosure1x1x5(walletTypes, selectedWallet, onClick, dirty)
            ) as @Composable LazyGridItemScope.(Int) -> Unit
        )
    }
}
