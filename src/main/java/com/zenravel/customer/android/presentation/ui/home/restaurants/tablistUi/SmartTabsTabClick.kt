/*
 * Tab click handler that first marks its own index as selected, then asks for a scroll to the
 * matching item.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

internal class SmartTabsTabClick(
    private val onTabSelected: (tabIndex: Int) -> Unit,
    private val index: Int,
    private val scrollToItem: (item: Any) -> Unit,
    private val item: Any
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
        scrollToItem(item)
    }

}
