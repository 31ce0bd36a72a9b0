/*
 * Holds four label lambdas, each drawing one fixed black Text at 12.ssp; as object vals they are
 * built once and shared by every caller.
 */
package com.zenravel.customer.android.presentation.ui.auth.signup

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

internal object ComposableSingletonsSignupFragmentKt {
    val nameLabel: @Composable () -> Unit = {
        Text(
            text = "Name",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    val emailLabel: @Composable () -> Unit = {
        Text(
            text = "Email",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    /**
     * The shown code is the fixed text PK and does not depend on any other state.
     */
    val countryCodeLabel: @Composable () -> Unit = {
        Text(
            text = "PK",
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }

    /**
     * Sets no style, so unlike the other three it takes Text's default style from LocalTextStyle.
     */
    val phoneNumberLabel: @Composable () -> Unit = {
        Text(
            text = "Phone Number",
            color = Color.Black,
            fontSize = 12.ssp
        )
    }
}
