/*
 * Defines two reusable composable lambdas for a feedback screen: a bug-type label read from a
 * string resource, and row content that pairs a white add-photo icon with padded "Add photo" text,
 * all sized in scaled sdp/ssp units.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenravel.customer.android.R
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Each lambda is a val on a singleton object, so it is created once and shared by every caller;
 * addPhotoIcon has a RowScope receiver, so it can only be invoked inside a Row-scoped content
 * slot.
 */
object ComposableSingletonsFeedbackScreenKt {

    /**
     * Label showing the bug type text.
     */
    internal val bugTypeLabel: @Composable () -> Unit = {
        Text(text = stringResource(R.string.bug_type), fontSize = 14.ssp)
    }

    /**
     * White add-photo icon used as button content.
     */
    internal val addPhotoIcon: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.add_photo),
            contentDescription = null,
            tint = Color.White,
        )
        Text(text = "Add photo", modifier = Modifier.padding(start = 5.sdp), color = Color.White, fontSize = 12.ssp)
    }
}
