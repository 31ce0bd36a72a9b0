package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

// Field labels of an AddAddress form layout.
// Named without the `$`: the Compose compiler emits its own ComposableSingletons$AddAddressKt for AddAddress.kt.
internal object ComposableSingletonsAddAddressKt {
  internal val labelFieldLabel: @Composable () -> Unit = {
      Text(text = "Label", fontSize = 12.ssp, style = byte_Typography.body1)
  }

  internal val addressFieldLabel: @Composable () -> Unit = {
      Text(text = "Address", fontSize = 12.ssp, style = byte_Typography.body1)
  }

  internal val apartmentFieldLabel: @Composable () -> Unit = {
      Text(text = "Apartment No", fontSize = 12.ssp, style = byte_Typography.body1)
  }

  internal val landmarkFieldLabel: @Composable () -> Unit = {
      Text(text = "Landmark", fontSize = 12.ssp, style = byte_Typography.body1)
  }
}
