package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

/**
 * List item showing the "Latest Transactions" heading.
 */
internal val ComposableSingletonsWalletScreenKtClosure: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Latest Transactions",
        modifier = Modifier.padding(6.dp),
        color = Color.Black,
        fontSize = 14.ssp,
        fontWeight = FontWeight.SemiBold,
        style = byte_Typography.body1,
    )
}
