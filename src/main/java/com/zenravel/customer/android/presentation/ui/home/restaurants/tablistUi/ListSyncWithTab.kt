/*
 * SmartTabsList widens its items to List<Any> and hands them to SmartTabs and SmartTabsItems,
 * casting back to T inside the slot lambdas. The tab row and the list share one selectedTabIndex
 * state and one LazyListState. Tab clicks go through the tab-select handler and a Scroller that
 * launches a scroll coroutine. Going the other way, a snapshotFlow over the list state is mapped
 * through SmartTabsListVisibleTabIndexFlow, and each value it emits updates selectedTabIndex.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import kotlinx.coroutines.launch

/**
 * A scrollable tab row over a list with one entry per tab: a tab click scrolls the list to its entry,
 * and scrolling the list selects the tab of the first visible entry.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T : Any> SmartTabsList(
    items: List<T>,
    id: (T) -> String,
    tab: @Composable (item: T, isSelected: Boolean) -> Unit,
    content: @Composable (item: T) -> Unit
) {
    // This single state is shared by the tab row's scroller and the LazyColumn that reports the
    // scroll position.
    val verticalListState = rememberLazyListState()
    // Starts on the first tab. Because remember has no keys, a new items list keeps the previous
    // index.
    val selectedTabIndex = remember { mutableStateOf(0) }
    // Typed as List<Any> so the non-generic SmartTabs and SmartTabsItems can accept it. The casts
    // back to T are the unchecked ones suppressed on this function.
    val smartTabsContent: List<Any> = items
    // Maps each item to its position. With duplicate items, equal by equals, the last position
    // wins. For example, [a, b, a] gives a→2 and b→1. The map is rebuilt on every recomposition.
    val indexes: Map<Any, Int> = items.withIndex().associate { it.value to it.index }

    // Restarts when the list state or the items change, so the flow always runs with the current
    // content and index map.
    LaunchedEffect(verticalListState, items) {
        SmartTabsListVisibleTabIndexFlow(
            snapshotFlow(SmartTabsListFirstVisibleIndex(verticalListState)),
            smartTabsContent,
            indexes
        ).collect { SmartTabsListVisibleTabSelect(selectedTabIndex)(it) }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // The tab row takes the same list and selected index as the list below, with clicks routed
        // to both selection and scrolling.
        SmartTabs(
            tabs = smartTabsContent,
            id = { id(it as T) },
            selectedTabIndex = selectedTabIndex.value,
            onTabSelected = SmartTabsListTabSelect(selectedTabIndex),
            scrollToItem = Scroller(smartTabsContent, verticalListState),
            smartTab = { item, isSelected -> tab(item as T, isSelected) }
        )
        // List entry i corresponds to tab i, because both are built from the same list in the same
        // order.
        SmartTabsItems(
            smartTabsContent = smartTabsContent,
            verticalListState = verticalListState,
            smartItem = { content(it as T) }
        )
    }
}

@Composable
fun SmartTabs(
    tabs: List<Any>,
    id: (Any) -> String,
    selectedTabIndex: Int,
    onTabSelected: (tabIndex: Int) -> Unit,
    scrollToItem: (item: Any) -> Unit,
    smartTab: @Composable (item: Any, isSelected: Boolean) -> Unit
) {
    // The row's selected index comes from the shared state, which both tab clicks and list
    // scrolling update.
    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        backgroundColor = theme_light_primary
    ) {
        // Each tab is keyed by id(item), so its composition follows its item rather than its
        // position when the list is reordered.
        tabs.forEachIndexed { index, item ->
            key(id(item)) {
                // A tab is marked selected by position, which matches the list entry at the same
                // index.
                Tab(
                    selected = selectedTabIndex == index,
                    onClick = SmartTabsTabClick(onTabSelected, index, scrollToItem, item)
                ) {
                    with(SmartTabsTabContent(smartTab, item, selectedTabIndex, index, 0)) { invoke() }
                }
            }
        }
    }
}

@Composable
fun SmartTabsItems(
    smartTabsContent: List<Any>,
    verticalListState: LazyListState,
    smartItem: @Composable (item: Any) -> Unit
) {
    // Adds one entry per item with no keys or headers, so list positions stay equal to tab
    // indexes.
    LazyColumn(state = verticalListState) {
        smartTabsContent.forEach { item ->
            item {
                with(SmartTabsItemsContent(smartItem, item, 0)) { invoke() }
            }
        }
    }
}

/** Scrolls the list to an entry. */
@Composable
fun Scroller(smartTabsContent: List<Any>, verticalListState: LazyListState): (item: Any) -> Unit {
    // This scope is tied to the composition, so a scroll that is still running is cancelled when
    // Scroller leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    // Every call launches a separate coroutine running ScrollerAnimateToItem for the clicked item.
    return { item ->
        coroutineScope.launch(block = ScrollerAnimateToItem(smartTabsContent, item, verticalListState))
    }
}
