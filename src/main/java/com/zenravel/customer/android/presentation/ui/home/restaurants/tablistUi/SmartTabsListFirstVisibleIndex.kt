/*
 * Function object that reads the vertical list's first visible item index anew on each call.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.lazy.LazyListState

internal class SmartTabsListFirstVisibleIndex(
    private val verticalListState: LazyListState
) : () -> Int {
    override fun invoke(): Int = verticalListState.firstVisibleItemIndex

}
