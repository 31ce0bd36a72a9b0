package com.zenravel.customer.android.presentation.ui.auth.signup

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

internal object `ComposableSingletons$SignupFragmentKt` {
    val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = "Name",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    val `lambda-2`: @Composable () -> Unit = {
        Text(
            text = "Email",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(
            text = "PK",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    val `lambda-4`: @Composable () -> Unit = {
        Text(
            text = "Phone Number",
            color = Color.Black,
            fontSize = 12.ssp
        )
    }
}
