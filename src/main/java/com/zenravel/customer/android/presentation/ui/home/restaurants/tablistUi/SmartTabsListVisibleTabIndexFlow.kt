package com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

//Class that decides which panel is selected depending on
//Which visible element in the list is the first
class SmartTabsListVisibleTabIndexFlow (
    private val upstream:Flow<Int>,
    private val smartTabsContent:List<Any>,
    private val indexes: Map<Any,Int>,
):Flow<Int>{
    /**
     * Each upstream index passes through MappedTabIndexCollector, together with the content and
     * index map, before it reaches collector.
     */
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(
            MappedTabIndexCollector<Int>(
                collector = collector,
                smartTabsContent = smartTabsContent,
                indexes = indexes)
        )
    }
}
