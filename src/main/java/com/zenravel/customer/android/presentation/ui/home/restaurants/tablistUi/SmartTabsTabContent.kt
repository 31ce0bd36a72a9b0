/*
 * Renders one tab through the supplied smartTab composable and tells it whether it is selected,
 * which holds only when selectedTabIndex equals this tab's index, e.g. 2 == 2.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class SmartTabsTabContent(
    private val smartTab: @Composable (
        item: Any,
        isSelected: Boolean
    ) -> Unit,
    private val item: Any,
    private val selectedTabIndex: Int,
    private val index: Int,
    // Change flags of the enclosing composable
    private val dirty: Int
) {
    @Composable
    fun ColumnScope.invoke() {
        smartTab(item, selectedTabIndex == index)
    }

}
