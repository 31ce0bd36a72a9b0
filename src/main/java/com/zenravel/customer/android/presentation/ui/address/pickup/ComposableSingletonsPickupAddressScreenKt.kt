package com.zenravel.customer.android.presentation.ui.address.pickup

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.zenravel.customer.android.presentation.theme.byte_Typography

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Named without the `$`: the Compose compiler emits its own ComposableSingletons$PickupAddressScreenKt for PickupAddressScreen.kt.
object ComposableSingletonsPickupAddressScreenKt {

    // Header item shown above the list of pickup locations
    internal var nearbyLocationsHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "Location near to you",
            modifier = Modifier.padding(10.sdp),
            textAlign = TextAlign.End,
            fontWeight = FontWeight.Medium,
            fontSize = 14.ssp,
            style = byte_Typography.body1
        )
    }
}
