/*
 * Callback that writes a tab index into the shared selected-tab state, so composables reading it
 * recompose.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.runtime.MutableState

internal class SmartTabsListTabSelect(
    private val selectedTabIndex: MutableState<Int>
) : (Int) -> Unit {
    override fun invoke(currentTabIndex: Int) {
        selectedTabIndex.value = currentTabIndex
    }

}
