/*
 * Lays out the yes/no dialog body in a full-width ConstraintLayout: a 100 dp alert image 20 dp
 * from the top, the message 10 dp below it, and two half-width buttons under the message, one at
 * each side. Click handlers and constraint blocks are small objects, each remembered against the
 * value it depends on, so recomposition reuses them until that value changes. The instance only
 * holds the message, both labels and both callbacks; invoke() must run inside a composition.
 */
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
internal class CustomAlertDialogContent(
    private val alertText: String,
    private val onPositiveButtonClick: () -> Unit,
    private val onDismiss: () -> Unit,
    private val positiveButtonText: String,
    private val negativeButtonText: String
) {

    @Composable
    operator fun invoke() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // The references chain from top to bottom: image, then text, then both buttons side by
            // side under the text.
            val (refAlertImage, refPositiveButton, refNegativButton, refAlertText) = createRefs()

            Image(
                painter = painterResource(id = R.drawable.ic_alert),
                contentDescription = "Alert Image",
                modifier = Modifier
                    .constrainAs(refAlertImage, CustomAlertDialogImageConstraints)
                    .size(100.dp)
            )

            Text(
                text = alertText,
                textAlign = TextAlign.Center,
                fontSize = 16.ssp,
                style = byte_Typography.body1,
                modifier = Modifier.constrainAs(
                    refAlertText,
                    remember(refAlertImage) { CustomAlertDialogMessageConstraints(refAlertImage) }
                )
            )

            // The positive button takes half the width at the start side. Its 20 dp padding lies
            // outside the button surface on every side, so the two visible buttons end up 40 dp
            // apart.
            OutlinedButton(
                onClick = remember(onPositiveButtonClick) {
                    // Keying remember on the callback keeps one click wrapper for as long as the
                    // same callback is passed in.
                    CustomAlertDialogPositiveClick(onPositiveButtonClick)
                },
                modifier = Modifier
                    .constrainAs(
                        refPositiveButton,
                        remember(refAlertText) { CustomAlertDialogPositiveButtonConstraints(refAlertText) }
                    )
                    .fillMaxWidth(0.5f)
                    .padding(20.dp),
                colors = ButtonDefaults.buttonColors(theme_light_primary),
                shape = RoundedCornerShape(10.dp),
                content = CustomAlertDialogPositiveButtonLabel(positiveButtonText)
            )

            // The white negative button mirrors the positive one at the end side, with its label
            // drawn black.
            OutlinedButton(
                onClick = remember(onDismiss) { CustomAlertDialogNegativeClick(onDismiss) },
                modifier = Modifier
                    .constrainAs(
                        refNegativButton,
                        remember(refAlertText) { CustomAlertDialogNegativeButtonConstraints(refAlertText) }
                    )
                    .fillMaxWidth(0.5f)
                    .padding(20.dp),
                colors = ButtonDefaults.buttonColors(Color.White),
                shape = RoundedCornerShape(10.dp),
                content = CustomAlertDialogNegativeButtonLabel(negativeButtonText)
            )
        }
    }
}
