/*
 * Lays out the update dialog body in a ConstraintLayout: the image centred at the top, the message
 * centred beneath it, and the buttons on one row below the message. isForceUpdate decides the
 * button row. When it is true, only Update is drawn and it takes the full width. When it is false,
 * Update takes the right half and Not Now the left half. Clicks are forwarded unchanged to the
 * callbacks the caller supplies.
 */
package com.zenravel.customer.android.presentation.ui.appupdate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

// Body of the in-app update dialog: alert image, message text and the update / dismiss buttons.
// A class cannot implement a @Composable function type at run time: the dialog invokes it inside its lambda.
internal class InAppUpdateDialogContent(
    private val dialogBoxText: String,
    private val isForceUpdate: Boolean,
    private val onUpdateClick: () -> Unit,
    private val onDismissClick: () -> Unit
) {

    /**
     * Must be called from a composable scope, as InAppUpdateDialog does inside its Card.
     */
    @Composable
    operator fun invoke() {
        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (imageCardRef, confirmRef, dismissRef, textRef) = createRefs()
            // The image has only a horizontal constraint, so it rests at the layout's top edge.
            Image(
                painter = painterResource(id = R.drawable.ic_alert),
                contentDescription = "Alert Image",
                modifier = Modifier
                    .constrainAs(imageCardRef) { centerHorizontallyTo(parent) }
                    .size(100.dp)
            )

            Text(
                text = dialogBoxText,
                modifier = Modifier
                    .constrainAs(textRef) {
                        centerHorizontallyTo(parent)
                        // Linking to the image's bottom keeps the text below the image at any text
                        // height.
                        top.linkTo(imageCardRef.bottom)
                    }
                    .padding(10.sdp),
                fontSize = 16.ssp,
                style = byte_Typography.body1,
                textAlign = TextAlign.Center
            )

            // Width is 1f of the parent when forced and 0.5f otherwise; a 300 dp-wide layout gives
            // 300 dp or 150 dp. The 20 dp padding is applied inside that width.
            OutlinedButton(onClick = { onUpdateClick.invoke() },
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = theme_light_primary,
                ),
                modifier = Modifier
                    .constrainAs(confirmRef) {
                        top.linkTo(textRef.bottom)
                        // Anchoring to the end puts Update on the right when Not Now shares the
                        // row. At full width in forced mode, the anchor makes no visible
                        // difference.
                        end.linkTo(parent.end)
                    }
                    .fillMaxWidth(if (isForceUpdate) 1f else 0.5f)
                    .padding(20.dp),
                content = {
                    Text(
                        text = "Update",
                        style = byte_Typography.button,
                    )
                })
            // Not Now exists only for optional updates, so a forced update offers no dismiss
            // control in this body.
            if (!isForceUpdate) {
                OutlinedButton(onClick = { onDismissClick.invoke() },
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.White
                    ),
                    modifier = Modifier
                        .constrainAs(dismissRef) {
                            top.linkTo(textRef.bottom)
                            // Not Now starts at the parent's start and hangs from the text's
                            // bottom, on the same line as Update.
                            start.linkTo(parent.start)
                        }
                        .fillMaxWidth(0.5f)
                        .padding(20.dp),
                    content = {
                        Text(
                            text = "Not Now",
                            style = byte_Typography.button
                        )
                    })
            }
        }
    }
}
