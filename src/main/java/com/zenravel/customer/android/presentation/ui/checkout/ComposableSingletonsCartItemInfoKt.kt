/*
 * Holds one stored composable lambda that draws a horizontal quantity stepper: a minus icon, a
 * count and a plus icon, all tinted with the same teal color resource. Because it is a val on an
 * object, every caller gets the same lambda instance rather than a new one. Its receiver is
 * ColumnScope, so it must be invoked with that scope, such as inside a Column's content.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.zenravel.customer.android.R
import ir.kaaveh.sdpcompose.sdp

object ComposableSingletonsCartItemInfoKt {

    internal val quantityStepper: @Composable ColumnScope.() -> Unit = {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Matching 5.sdp spacers at both ends pad the row evenly; sdp gives a size that scales
            // with screen size.
            Spacer(modifier = Modifier.width(5.sdp))
            // The minus icon has a null contentDescription and no click handler, so it only
            // displays and never changes the count.
            Image(
                painter = painterResource(id = R.drawable.minus),
                contentDescription = null,
                modifier = Modifier.size(12.sdp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.teal_200))
            )
            Spacer(modifier = Modifier.width(10.sdp))
            // The count is the fixed text "2", not a parameter, so every use of this lambda shows
            // the same value.
            Text(
                text = "2",
                style = MaterialTheme.typography.bodyMedium.copy(color = colorResource(id = R.color.teal_200))
            )
            Spacer(modifier = Modifier.width(10.sdp))
            // The plus icon uses the same 12.sdp size and tint as the minus icon, with 10.sdp gaps
            // on both sides of the count, so the row stays symmetric.
            Image(
                painter = painterResource(id = R.drawable.ic_outline_add),
                contentDescription = null,
                modifier = Modifier.size(12.sdp),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.teal_200))
            )
            Spacer(modifier = Modifier.width(5.sdp))
        }
    }
}
