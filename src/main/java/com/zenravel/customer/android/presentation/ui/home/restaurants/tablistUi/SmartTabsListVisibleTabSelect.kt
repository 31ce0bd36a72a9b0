/*
 * Suspend callback, usable as a flow collector action, that writes each received index into the
 * shared selected-tab state.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.runtime.MutableState

internal class SmartTabsListVisibleTabSelect(
    private val selectedTabIndex: MutableState<Int>
) : suspend (Int) -> Unit {
    override suspend fun invoke(value: Int) {
        selectedTabIndex.value = value
    }
}
