/*
 * Holds one list item and the composable that renders it, and draws that item inside a Box when
 * invoked as lazy-list item content.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class SmartTabsItemsContent(
    private val smartItem: @Composable (item: Any) -> Unit,
    private val item: Any,
    // Change flags of the enclosing composable
    private val dirty: Int
) {
    @Composable
    fun LazyItemScope.invoke() {
        Box {
            smartItem(item)
        }
    }

}
