/*
 * Renders the phone-number OTP verification step of sign-up and leaves authentication once
 * verification succeeds. SignUpOtpScreen gets an OtpViewModel from Koin and hands it both to
 * BaseScreenComposable and to the private UI function. Digits reach the view model through
 * onUpdateSignupOtp, whether they are typed into OtpView or read from an SMS consent broadcast.
 * Confirm then calls onSubmitSignupOtp with no argument, so it depends on those earlier updates.
 * When verifySignupOtpState carries data, the hosting activity finishes and HomeActivity starts.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.OtpView
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import com.zenravel.customer.android.presentation.ui.auth.graph.AuthenticationNavGraph
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.utils.Validations
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

/**
 * As a compose-destinations destination in the authentication graph, phoneNumber becomes a
 * navigation argument that the caller must supply when navigating here.
 */
@AuthenticationNavGraph
@Destination
@Composable
fun SignUpOtpScreen(
    navigator: DestinationsNavigator,
    phoneNumber: String
) {
    // Koin resolves the view model against the current ViewModelStoreOwner, so recompositions
    // reuse the same instance instead of creating a new one.
    val otpViewModel = getViewModel<OtpViewModel>()
    BaseScreenComposable(viewModel = otpViewModel) {
        VerifySignupOtpUi(navigator, phoneNumber, otpViewModel)
    }
}

@Composable
private fun VerifySignupOtpUi(navigator: DestinationsNavigator, phoneNumber: String, otpViewModel: OtpViewModel) {

    // The initial OtpUiState("", "") makes OtpView start with an empty code until otpUiState first
    // emits.
    val uiState by otpViewModel.otpUiState.collectAsState(initial = OtpUiState("", ""))
    val countDownTimeText by otpViewModel.countDownTime.collectAsState()
    val context = LocalContext.current
    val loginResponse by otpViewModel.verifySignupOtpState.collectAsState()
    val error by otpViewModel.error.collectAsState()

    // Keyed on loginResponse.data, so the effect restarts only when that value changes. A null
    // value does nothing. The cast requires the screen to be hosted by AuthenticationActivity; any
    // other host throws ClassCastException.
    LaunchedEffect(loginResponse.data) {
        loginResponse.data?.let {
            (context as AuthenticationActivity).finish()
            // finish() only schedules the activity's destruction, so the same context can still
            // start HomeActivity right after it.
            val startIntent = Intent(context, HomeActivity::class.java)
            context.startActivity(startIntent)
        }
    }

    // Codes read from SMS consent go through the same onUpdateSignupOtp path as typed input, so
    // both update uiState.otp the same way. The callback's first argument is ignored.
    SmsRetrieverUserConsentBroadcast(viewModel = otpViewModel) { _, otpCode ->
        otpViewModel.onUpdateSignupOtp(otpCode)
    }


    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow pops the destination back stack rather than finishing the activity,
        // returning to the previous auth screen.
        Icon(
            Icons.Filled.ArrowBack,
            "back",
            modifier = Modifier.clickable {
                navigator.popBackStack()
            })

        Text(
            text = "Enter the verify code",
            modifier = Modifier. padding(top = 20.dp),
            color = Color.Black,
            fontSize = 16.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )

        // The +92 prefix is fixed text placed before the formatted number, whatever number was
        // passed in.
        Text(
            text = "We just sent you a verification code via sms " +
                    "+92 ${Validations.getEmailOrPhoneFormattedText(phoneNumber)}",
            modifier = Modifier. align(Alignment.CenterHorizontally).padding(top = 10.dp),
            color = Color.Black,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Light,
            textAlign = TextAlign.Start,
            style = byte_Typography.body1
        )

        // OtpView is controlled: it shows uiState.otp and sends every edit to the view model, so
        // the boxes change only after otpUiState emits the new value. Entered characters are
        // masked with a bullet.
        OtpView(
            modifier = Modifier
                .padding(top = 30.dp)
                .fillMaxWidth(),
            otpText = uiState.otp,
            charColor = Color.Black,
            containerSize = 48.dp,
            type = 2,
            password = true,
            passwordChar = "\u2022",
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onOtpTextChange = {
                otpViewModel.onUpdateSignupOtp(it)
            }
        )


        // Submitting sends no code from here; the view model must already hold the digits from
        // onUpdateSignupOtp.
        OutlinedButton(
            onClick = {
                otpViewModel.onSubmitSignupOtp()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary),
        ) {
            Text(
                "Confirm",
                color = Color.White,
                fontSize = 16.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.button
            )
        }

        // countDownTimeText is collected from the view model's countDownTime state, so this line
        // recomposes on every emission.
        Text(
            text = "The verify code will expire in $countDownTimeText",
            modifier = Modifier. align(Alignment.CenterHorizontally).padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp
            ),
            color = Color.Gray,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )
        // Because clickable comes after padding in the modifier chain, only the text itself
        // responds to taps, not the padded margin around it.
        Text(
            text = "Resend code",
            modifier = Modifier.align(Alignment.CenterHorizontally)
                .padding(start = 15.dp, top = 20.dp, end = 15.dp)
                .clickable { },
            color = Color.Black,
            fontSize = 12.ssp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )

    }

}
