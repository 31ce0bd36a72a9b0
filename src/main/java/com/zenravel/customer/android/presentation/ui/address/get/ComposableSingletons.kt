/*
 * Keeps ready-made composable lambdas for the select-address screen's edit, delete, add and
 * options slots. Each one sits in a nested object as a val, so every caller shares a single
 * instance.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

object ComposableSingletons {
  object SelectAddressScreenKt {
    /**
     * Icons get a null content description, so accessibility services treat them as decorative and
     * the paired text label carries the meaning.
     */
    internal val editIcon: @Composable () -> Unit = {
      Icon(Icons.Default.Edit, null)
    }

    /**
     * Sizes use ssp units, which scale with the screen: 14 for the edit and delete labels, 12 for
     * the options label.
     */
    internal val editText: @Composable () -> Unit = {
      Text(stringResource(R.string.edit), style = byte_Typography.body1, fontSize = 14.ssp)
    }

    internal val deleteIcon: @Composable () -> Unit = {
      Icon(Icons.Default.Delete, null)
    }

    internal val deleteText: @Composable () -> Unit = {
      Text(stringResource(R.string.delete), style = byte_Typography.body1, fontSize = 14.ssp)
    }

    /**
     * Tinted white, while the other icons keep the default tint.
     */
    internal val addIcon: @Composable () -> Unit = {
      Icon(Icons.Filled.Add, null, tint = Color.White)
    }

    internal val optionsIcon: @Composable () -> Unit = {
      Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(painterResource(R.drawable.ic_three_dot_options), "")
        Text("Options", style = byte_Typography.body1, fontSize = 12.ssp)
      }
    }
  }
}
