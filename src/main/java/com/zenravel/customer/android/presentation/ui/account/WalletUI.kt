/*
 * Holds one wallet's display data: its label, balance, icon resource, optional paged transactions,
 * and whether its transaction list is shown.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.paging.compose.LazyPagingItems
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory

data class WalletUI(
    val name: String,
    val amount: Double = 0.0,
    val transactions: LazyPagingItems<TransactionHistory>? = null,
    val iconDrawable: Int,
    val showTrasnactions: Boolean = false
)
