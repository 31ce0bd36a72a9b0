/*
 * Provides alert and phone-entry screens that hand a result back to their caller through a
 * ResultBackNavigator. Three destinations pass their arguments unchanged to AlertUI. AlertUI
 * stacks an optional image, the message and one or two AlertButton instances, and a press sends
 * true or false back and closes the screen. PhoneTextFieldBottomSheetUi holds the typed number in
 * its own state and returns it as a String when Confirm is pressed. No state is shared between the
 * composables.
 */
package com.zenravel.customer.android.presentation.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Constant
import ir.kaaveh.sdpcompose.ssp
import ir.kaaveh.sdpcompose.sdp

/**
 * Bottom-sheet destination whose arguments go straight to AlertUI, so its layout and result values
 * match the other two destinations here.
 */
@HomeNavigationGraph
@Composable
fun CustomAlertBottomSheet(
    alertText: String,
    imageRes: Int? = R.drawable.ic_alert,
    isSingleButton: Boolean = false,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    AlertUI(alertText, imageRes, isSingleButton, resultNavigator)
}

/**
 * Same body as CustomAlertBottomSheet; only the function name, and so the destination it
 * registers, differs.
 */
@HomeNavigationGraph
@Composable
fun CustomAlertDialog(
    alertText: String,
    imageRes: Int? = R.drawable.ic_alert,
    isSingleButton: Boolean = false,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    AlertUI(alertText, imageRes, isSingleButton, resultNavigator)
}

/**
 * Same pass-through as the two destinations above; the body itself adds no handling of dismissal.
 */
@HomeNavigationGraph
@Composable
fun CustomAlertNonDismissDialog(
    alertText: String,
    imageRes: Int? = R.drawable.ic_alert,
    isSingleButton: Boolean = false,
    resultNavigator: ResultBackNavigator<Boolean>
) {
    AlertUI(alertText, imageRes, isSingleButton, resultNavigator)
}

@Preview
@Composable
fun AlertPreview() {
    // With no navigator, the safe calls in AlertUI make both buttons do nothing, so the preview
    // renders without any navigation set up.
    AlertUI(" haskjd hkasjd n", resultNavigator = null)
}

/**
 * Shared alert layout used by every destination above. The navigator is nullable only so the
 * preview can call it; each destination passes a real one.
 */
@Composable
fun AlertUI(
    alertText: String,
    imageRes: Int? = R.drawable.ic_alert,
    isSingleButton: Boolean = false,
    resultNavigator: ResultBackNavigator<Boolean>? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.dp)
            .wrapContentHeight()
            .background(Color.White, shape = RoundedCornerShape(10.dp))
    ) {
        // The three references fix the vertical order as image, text, buttons; each child is
        // centred by linking its start and end to the parent.
        val (image, text, buttons) = createRefs()


        // Alert image
        imageRes?.let {
            Image(
                painterResource(imageRes),
                contentDescription = "Alert Image",
                modifier = Modifier
                    .size(70.sdp)
                    .constrainAs(image) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
            )
        }

        // Alert text
        Text(
            text = alertText,
            modifier = Modifier
                .constrainAs(text) {
                    // The text is anchored below the image reference, so it sits under the icon
                    // when one is shown.
                    top.linkTo(image.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
                .padding(10.dp),
            fontSize = 14.ssp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )

        // Alert Buttons
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .constrainAs(buttons) {
                    top.linkTo(text.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            // The first button is always present: it is labelled Ok in single-button mode and Yes
            // otherwise, and both labels send true.
            AlertButton(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                text = if (isSingleButton) "Ok" else "Yes"
            ) {
                // Because of the safe call, a null navigator turns the press into a no-op.
                resultNavigator?.navigateBack(result = true)
            }
            // A negative answer exists only in two-button mode; for example, isSingleButton =
            // false shows Yes and No, which return true and false respectively.
            if (!isSingleButton) {
                // The positional arguments after text fill textColor and then buttonColor, giving
                // black text on a white button instead of the default primary fill.
                AlertButton(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    text = "No",
                    Color.Black,
                    Color.White
                ) {
                    resultNavigator?.navigateBack(result = false)
                }
            }
        }

    }
}

/**
 * Filled button whose colours default to white text on theme_light_primary. The caller's modifier
 * is applied to both the button and its label, and each then adds its own padding and full width.
 */
@Composable
fun AlertButton(
    modifier: Modifier,
    text: String,
    textColor: Color = Color.White,
    buttonColor: Color = theme_light_primary,
    onClick: () -> Unit
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier
            .padding(10.dp)
            .fillMaxWidth(),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = buttonColor)
    ) {
        Text(
            text = text,
            modifier = modifier
                .padding(6.dp)
                .fillMaxWidth(),
            color = textColor,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )
    }
}

@HomeNavigationGraph
@Composable
fun PhoneTextFieldBottomSheetUi(
    text: String,
    labelText: String,
    initialValue: String,
    resultNavigator: ResultBackNavigator<String>
) {
    // remember has no key, so the field starts from initialValue only once and later changes to
    // initialValue do not reset what the user typed.
    var phone by remember { mutableStateOf(initialValue) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = text, color = Color.Black,
            fontSize = 14.ssp, fontWeight = FontWeight.Bold, style = byte_Typography.body1
        )
        // The phone keyboard type only chooses the keypad and filters nothing, so the length check
        // below is the only limit on input.
        OutlinedTextField(
            value = phone, onValueChange = {
                // Input longer than 14 characters is ignored
                if (it.length <= Constant.PHONE_LENGTH) {
                    phone = it
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.sdp),
            textStyle = byte_Typography.body1,
            label = { Text(text = labelText, fontSize = 12.ssp, style = byte_Typography.body1) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = theme_light_primary,
                unfocusedIndicatorColor = Color.LightGray
            )
        )
        // Confirm returns the text exactly as typed, including an empty string; no format check is
        // made here.
        OutlinedButton(
            onClick = {
                resultNavigator.navigateBack(phone)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.sdp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary)
        ) {
            Text(
                text = "Confirm",
                modifier = Modifier
                    .padding(6.dp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = byte_Typography.body1
            )
        }
    }
}
