/*
 * Holds stored composable lambdas for small checkout widgets: an icon that switches glyph on a
 * Boolean, a numeric label and two edit buttons made of an icon and a label. Each one is a val on
 * an object, so callers share one lambda instance instead of building a new one. The numeric label
 * needs an AnimatedVisibilityScope receiver, so it runs only as animated content.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_green as greenColor
import ir.kaaveh.sdpcompose.ssp

object ComposableSingletonsCheckoutScreenKt {

    /**
     * Passing true shows the Done check mark and false shows the forward arrow. Both use the same
     * green tint, so only the glyph changes.
     */
    internal val swipeThumbIcon: @Composable (Boolean) -> Unit = {
        if (it) {
            Icon(imageVector = Icons.Filled.Done, contentDescription = null, tint = greenColor)
        } else {
            Icon(imageVector = Icons.Filled.ArrowForward, contentDescription = null, tint = greenColor)
        }
    }

    /**
     * The Int is shown as plain text, so a count of 3 renders as "3".
     */
    internal val quantityText: @Composable AnimatedVisibilityScope.(Int) -> Unit = { itemCount ->
        Text(
            text = itemCount.toString(),
            modifier = Modifier,
            color = Color.Black,
            fontSize = 14.ssp,
            style = byte_Typography.body1.copy(fontWeight = FontWeight.Normal)
        )
    }

    internal val editAddressIcon: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The pencil icon and the "Edit" label are centered vertically in one Row.
            Icon(painter = painterResource(id = R.drawable.ic_edit), contentDescription = "", tint = Color.Black)
            Text(text = "Edit", color = Color.Black, fontSize = 11.ssp, style = byte_Typography.body1)
        }
    }

    /**
     * This draws exactly the same icon and label as editAddressIcon. It is a separate value, so
     * changing one leaves the other as it is.
     */
    internal val editPhoneIcon: @Composable () -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(id = R.drawable.ic_edit), contentDescription = "", tint = Color.Black)
            Text(text = "Edit", color = Color.Black, fontSize = 11.ssp, style = byte_Typography.body1)
        }
    }
}
