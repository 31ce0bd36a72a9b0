package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.lazy.LazyListScope
import androidx.paging.compose.LazyPagingItems

import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory

// Content of the latest transactions list: a header item followed by one row per paged transaction.
internal class LatestTransactionsCardContent(
    private val walletTransactionHistory: LazyPagingItems<TransactionHistory>
) : Function1<LazyListScope, Unit> {
    /**
     * The header always comes first, so list index 0 is the header and transaction i sits at index
     * i + 1.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item(content = LatestTransactionsCardHeader)
        // Reading walletTransactionHistory[it] tells paging which index was accessed, which drives
        // page loading. It can return null for an item that is not loaded yet, and the row
        // composable handles that null.
        lazyColumn.items(walletTransactionHistory.itemCount) { LatestTransactionsCardItem(this, walletTransactionHistory[it]) }
    }
}
