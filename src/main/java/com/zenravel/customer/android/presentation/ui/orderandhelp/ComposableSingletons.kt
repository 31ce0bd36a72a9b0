/*
 * Keeps reusable composable lambdas for the order rating screen as stored values, created once in
 * the object and not at each call site. Two are gray 12.ssp body1 texts that show the same
 * what-went-wrong string. The third is a white semibold 14.ssp submit label.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import ir.kaaveh.sdpcompose.ssp

object ComposableSingletons {
    // Shared composable content used by the order rating screen
    object OrderRatingScreenKt {
        /**
         * Reads the string resource during composition, so the text follows the current
         * configuration's locale.
         */
        internal val deliveryCommentPlaceholder: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.tell_us_what_went_wrong),
                style = byte_Typography.body1,
                color = Color.Gray,
                fontSize = 12.ssp
            )
        }

        /**
         * Identical to deliveryCommentPlaceholder; editing one leaves the other unchanged.
         */
        internal val foodCommentPlaceholder: @Composable () -> Unit = {
            Text(
                text = stringResource(id = R.string.tell_us_what_went_wrong),
                style = byte_Typography.body1,
                color = Color.Gray,
                fontSize = 12.ssp
            )
        }

        /**
         * The RowScope receiver means this can only fill a Row-scoped slot, such as a Material
         * button's content; the 6.dp padding surrounds the label inside that row.
         */
        internal val submitButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                text = stringResource(id = R.string.submit_text),
                modifier = Modifier.padding(6.dp),
                style = byte_Typography.body1,
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}
