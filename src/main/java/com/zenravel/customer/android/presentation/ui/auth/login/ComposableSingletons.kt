package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
internal object ComposableSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Text(stringResource(R.string.pk), fontSize = 12.ssp, style = byte_Typography.body1)
    }

    val `lambda-2`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.phone), fontSize = 12.ssp, style = byte_Typography.body1)
    }

    val `lambda-3`: @Composable () -> Unit = {
        Text(stringResource(id = R.string.dummy_phone), color = Color.LightGray, fontSize = 14.ssp, style = byte_Typography.body1)
    }
}
