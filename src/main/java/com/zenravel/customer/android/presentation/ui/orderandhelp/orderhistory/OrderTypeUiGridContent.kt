/*
 * Builds the order-type grid with one selectable cell per entry of walletTypes. Each cell is drawn
 * by OrderTypeUiGridItem with the selected type and click callback. Its content type comes from
 * OrderTypeUiItemContentType over the default null-returning function.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

internal class OrderTypeUiGridContent(
    private val walletTypes: List<OrderTypeUi>,
    private val selectedWallet: OrderTypeUi,
    private val onClick: (OrderTypeUi) -> Unit,
    private val dirty: Int,
) : (LazyGridScope) -> Unit {
    /**
     * No keys or spans are given, so cells are identified by position and each one takes a single
     * column.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(scope: LazyGridScope) {
        // One grid cell per order type
        scope.items(
            count = walletTypes.size,
            key = null,
            span = null,
            contentType = OrderTypeUiItemContentType(OrderTypeUiDefaultContentType, walletTypes),
            itemContent = composableLambdaInstance(
                699646206,
                true,
                OrderTypeUiGridItem(walletTypes, selectedWallet, onClick, dirty)
            ) as @Composable LazyGridItemScope.(Int) -> Unit
        )
    }
}
