package com.zenravel.customer.android.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary

import ir.kaaveh.sdpcompose.ssp

/**
 * Body of the alert dialog: an alert image above the message text, with the
 * positive and negative buttons side by side below it.
 */
internal class ByteWidgetsCustomAlertDialogClosure2x1(
    private val alertText: String,
    private val onPositiveButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val positiveButtonText: String,
    private val negativeButtonText: String
) {

    @Composable
    operator fun invoke() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (refAlertImage, refPositiveButton, refNegativButton, refAlertText) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ic_alert),
                contentDescription = "Alert Image",
                modifier = Modifier
                    .constrainAs(refAlertImage, ByteWidgetsCustomAlertDialogClosure2x1x1x1)
                    .size(100.dp)
            )

            Text(
                text = alertText,
                textAlign = TextAlign.Center,
                fontSize = 16.ssp,
                style = byte_Typography.body1,
                modifier = Modifier.constrainAs(
                    refAlertText,
                    remember(refAlertImage) { ByteWidgetsCustomAlertDialogClosure2x1x1x2x1(refAlertImage) }
                )
            )

            OutlinedButton(
                onClick = remember(onPositiveButtonClick) {
                    ByteWidgetsCustomAlertDialogClosure2x1x1x4x1(onPositiveButtonClick)
                },
                modifier = Modifier
                    .constrainAs(
                        refPositiveButton,
                        remember(refAlertText) { ByteWidgetsCustomAlertDialogClosure2x1x1x3x1(refAlertText) }
                    )
                    .fillMaxWidth(0.5f)
                    .padding(20.dp),
                colors = ButtonDefaults.buttonColors(theme_light_primary),
                shape = RoundedCornerShape(10.dp),
                content = ByteWidgetsCustomAlertDialogClosure2x1x1x5(positiveButtonText)
            )

            OutlinedButton(
                onClick = remember(onDismiss) { ByteWidgetsCustomAlertDialogClosure2x1x1x7x1(onDismiss) },
                modifier = Modifier
                    .constrainAs(
                        refNegativButton,
                        remember(refAlertText) { ByteWidgetsCustomAlertDialogClosure2x1x1x6x1(refAlertText) }
                    )
                    .fillMaxWidth(0.5f)
                    .padding(20.dp),
                colors = ButtonDefaults.buttonColors(Color.White),
                shape = RoundedCornerShape(10.dp),
                content = ByteWidgetsCustomAlertDialogClosure2x1x1x8(negativeButtonText)
            )
        }
    }
}
