package com.zenravel.customer.android.presentation.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

// A function returning the lambda: a class cannot implement a @Composable function type at run time.
internal fun CustomAlertDialogNegativeButtonLabel(negativeButtonText: String): @Composable RowScope.() -> Unit = {
    Text(
        text = negativeButtonText,
        color = Color.Black,
        fontSize = 14.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
}
