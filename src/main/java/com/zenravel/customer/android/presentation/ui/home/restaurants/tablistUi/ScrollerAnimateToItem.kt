/*
 * Suspend function object, run as a coroutine block, that smoothly scrolls the vertical list to
 * the position of the given item in smartTabsContent.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class ScrollerAnimateToItem(
    private val smartTabsContent: List<Any>,
    private val item: Any,
    private val verticalListState: LazyListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // indexOf finds the first equal item; an item not in the list yields -1, which is passed
        // on as is.
        val tabIndex = smartTabsContent.indexOf(item)
        verticalListState.animateScrollToItem(tabIndex)
    }

}
