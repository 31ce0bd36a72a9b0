package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.lazy.LazyListState

internal class ListSyncWithTabSmartTabsListClosure1x1(
    private val verticalListState: LazyListState
) : () -> Int {
    override fun invoke(): Int = verticalListState.firstVisibleItemIndex

}
