/*
 * Composable body of the delivery card: a padded, full-width column on the theme background
 * showing the address layout, a thin divider 10 sdp below it, then the phone number layout, all
 * driven by the same CheckoutVM.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp

internal class DeliveryToUiCardContent(private val viewModel: CheckoutVM) {
  @Composable
  operator fun invoke() {
    Column(
      modifier = Modifier.padding(all = 10.sdp).fillMaxWidth()
        .background(MaterialTheme.colors.background)
    ) {
      AddressLayout(viewModel)
      // The 0.5 dp height makes a hairline separator between the two sections.
      Divider(
        modifier = Modifier.padding(top = 10.sdp).height(height = 0.5.dp)
      )
      PhoneNumberLayout(viewModel)
    }
  }
}
