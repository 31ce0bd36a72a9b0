/*
 * Composable lambdas for the latest-transactions list: a fixed heading and one row per
 * transaction. The row accepts a null transaction, which paged items return for entries not yet
 * loaded. A null transaction falls back to type 0, an empty date string and an amount of 0.0. The
 * wallet transaction status looked up from the type supplies both the label and the sign symbol
 * that sets the amount's color.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_green
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.utils.Constant
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory
import ir.kaaveh.sdpcompose.ssp

/**
 * List item showing the "Latest Transactions" heading.
 */
internal val LatestTransactionsCardHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Latest Transactions",
        modifier = Modifier.padding(6.dp),
        color = Color.Black,
        fontSize = 14.ssp,
        fontWeight = FontWeight.SemiBold,
        style = byte_Typography.body1,
    )
}

/**
 * One transaction of the paged history: its type, date and signed amount.
 */
internal val LatestTransactionsCardItem: @Composable LazyItemScope.(TransactionHistory?) -> Unit = { transaction ->
    val status = Constant.WalletTransactionStatus.getWalletTransactionData(transaction?.type ?: 0)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the type and date all the width left after the amount, so long labels
        // wrap instead of pushing the amount off the row.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = status.stringValue,
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Medium,
                style = byte_Typography.body1,
            )
            // A missing creation time is passed to parseDateAs as an empty string rather than
            // null.
            Text(
                text = DateUtils.parseDateAs(transaction?.creationDatetime.orEmpty()),
                color = Color.Gray,
                fontSize = 10.ssp,
                style = byte_Typography.body1,
            )
        }
        // The text is the trimmed sign symbol, a space, then the formatted amount, and a missing
        // or unparseable amount is shown as 0.0. The color is green only when the trimmed symbol
        // is exactly "+". For example, a symbol of " + " gives a green "+ " prefix, and any other
        // symbol uses the primary color.
        Text(
            text = status.transactionMoneySymbol.trim() + " " +
                Utils.getAmountWithCurrencyName(transaction?.transactingAmount?.toDoubleOrNull() ?: 0.0),
            color = if (status.transactionMoneySymbol.trim() == "+") theme_green else theme_light_primary,
            fontSize = 12.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1,
        )
    }
}
