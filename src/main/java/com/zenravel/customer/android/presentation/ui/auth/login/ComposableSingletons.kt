/*
 * Holds the composable lambdas used by the login phone field: a country-code label, a field label
 * and a light-gray placeholder.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

/**
 * Because these are vals on an object, each lambda is created once and the same instance is reused
 * on every recomposition.
 */
internal object ComposableSingletons {
    val countryCodeLabel: @Composable () -> Unit = {
        Text(stringResource(R.string.pk), fontSize = 12.ssp, style = byte_Typography.body1)
    }

    val phoneLabel: @Composable () -> Unit = {
        Text(stringResource(id = R.string.phone), fontSize = 12.ssp, style = byte_Typography.body1)
    }

    /**
     * At 14.ssp, it is larger than the 12.ssp labels.
     */
    val phonePlaceholder: @Composable () -> Unit = {
        Text(stringResource(id = R.string.dummy_phone), color = Color.LightGray, fontSize = 14.ssp, style = byte_Typography.body1)
    }
}
