/*
 * Translates each emitted position in the content list into a tab index, which it then forwards to
 * the wrapped collector; the value is treated as an Int position.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import kotlinx.coroutines.flow.FlowCollector

class MappedTabIndexCollector<T>(
    private val collector:FlowCollector<T>,
    private val smartTabsContent:List<Any>,
    private val indexes: Map<Any,Int>,
):FlowCollector<T>{
    override suspend fun emit(value: T) {

        val currentItemIndex = value as Int
        val currentItem = smartTabsContent.getOrNull(currentItemIndex)
        val currentTabIndex = indexes[currentItem]

        // A position outside the list, or an item with no entry in the index map, produces nothing
        // downstream.
        currentTabIndex?.let {
            collector.emit(currentTabIndex as T)
        }
    }

}
