package com.zenravel.customer.android.presentation.ui.address.googlemap

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ir.kaaveh.sdpcompose.ssp

// Named without the `$`: the Compose compiler emits its own ComposableSingletons$GoogleMapScreenKt for GoogleMapScreen.kt.
internal object ComposableSingletonsGoogleMapScreenKt {
    val addressPlaceholder: @Composable () -> Unit = {
        Text(
            "Address", color = Color.LightGray, fontSize = 16.ssp
        )
    }
}
