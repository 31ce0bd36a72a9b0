/*
 * Collects a one-time code for a phone number, shows an expiry countdown and a resend link, and
 * starts HomeActivity once the view model reports a successful verification. VerifyOtp gets the
 * view model, passes it the phone number, and wraps both the visible form and an SMS listener in
 * BaseScreenComposable. The SMS path runs in stages. Play services user consent is started first,
 * and only if that succeeds is a broadcast receiver placed in composition. The receiver launches
 * the consent dialog, and the dialog's result is turned into a message and a code for
 * onSmsReceived. The remembered shouldRegisterReceiver flag ties these stages together: while it
 * is true the receiver is registered, and clearing it removes the receiver.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.OtpView
import com.zenravel.customer.android.presentation.ui.auth.graph.AuthenticationNavGraph
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

/**
 * Destination entry point taking the phone number as its navigation argument. The apply block is
 * not wrapped in remember or an effect, so onUpdatePhoneNumber runs again on every recomposition
 * of this function.
 */
@AuthenticationNavGraph
@Destination
@Composable
fun VerifyOtp(phoneNumber: String, navigator: DestinationsNavigator) {
    val otpViewModel: OtpViewModel = getViewModel<OtpViewModel>()
        .apply {
            onUpdatePhoneNumber(phoneNumber)
        }

    BaseScreenComposable(
        viewModel = otpViewModel
    ) {
        VerifyLoginOtpUi(
            viewModel = otpViewModel,
            onClick = VerifyOtpClickHandler(navigator),
        )

        SmsRetrieverUserConsentBroadcast(
            viewModel = otpViewModel,
            onSmsReceived = VerifyOtpSmsReceived(otpViewModel),
        )
    }
}

@Composable
private fun VerifyLoginOtpUi(
    viewModel: OtpViewModel,
    onClick: (state: OtpScreenClickState) -> Unit,
) {
    // The empty OtpUiState is shown until the flow first emits, so the first frame has a blank
    // phone number and code.
    val otpUiState by viewModel.otpUiState.collectAsState(OtpUiState("", ""))
    val state = viewModel.verifyLoginViaAccessTokenState.collectAsState()

    val context = LocalContext.current
    val countDownTime = viewModel.countDownTime.collectAsState()
    val isCountDownCompleted = viewModel.isCountDownCompleted.collectAsState()
    val isResendOtpLimitReached = viewModel.isResendOtpLimitReached.collectAsState()

    val interactionSource = remember { MutableInteractionSource() }


    // Keyed on isSuccess, so the effect restarts only when the flag changes and starts
    // HomeActivity on a change to true.
    LaunchedEffect(state.value.isSuccess) {
        if (state.value.isSuccess) {
            context.startActivity(Intent(context, HomeActivity::class.java))
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this column all the height left after the bottom "get help" button,
        // which keeps that button pinned to the bottom.
        Column(modifier = Modifier
            .fillMaxSize()
            .weight(1f)) {
            Column(modifier = Modifier.padding(20.dp)) {
                Icon(
                    Icons.Filled.ArrowBack,
                    "back",
                    modifier = Modifier.clickable {
                        // Back presses are not handled here; they go to the handler built by
                        // VerifyOtpClickHandler as OtpScreenClickState.OnBackPress.
                        onClick.invoke(OtpScreenClickState.OnBackPress)
                    })
                Text(
                    text = stringResource(id = R.string.enter_the_verification_code),
                    style = byte_Typography.body1,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Bold,
                    color = Color.Black,
                    modifier = Modifier.padding(top = 20.dp),
                )

                // The phone number is appended straight after the resource text, with no separator
                // added in code.
                Text(
                    text = stringResource(id = R.string.verification_code_sent) + otpUiState.phoneNumber,
                    style = byte_Typography.body1,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Light,
                    textAlign = TextAlign.Start,
                    color = Color.Black,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 10.dp)
                )
                // The field shows only otpUiState.otp, and each edit goes to onUpdateOtp, so what
                // the user sees is whatever the view model emits back.
                OtpView(
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .fillMaxWidth(),
                    otpText = otpUiState.otp,
                    charColor = Color.Black,
                    containerSize = 48.dp,
                    type = 2,
                    passwordChar = "\u2022",
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    showCursor = true,
                    onOtpTextChange = { viewModel.onUpdateOtp(it) }
                )
            }

            ActionButton(
                modifier = Modifier,
                text = stringResource(id = R.string.submit_text),
            ) {
                // Submission is left entirely to the view model, and the outcome comes back
                // through verifyLoginViaAccessTokenState.
                viewModel.onSubmitOtp()
            }

            // Once the countdown completes, the expired label replaces the remaining time; before
            // that, countDownTime is shown exactly as the view model formats it.
            Text(
                text = if (isCountDownCompleted.value) {
                    stringResource(id = R.string.expired)
                } else {
                    stringResource(id = R.string.expires_in) + " " + countDownTime.value
                },
                style = byte_Typography.body1,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                color = Color.Gray,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 20.dp, end = 20.dp, top = 20.dp)
            )

            // The link is tinted with the primary colour only when the countdown has finished and
            // the resend limit is not reached; otherwise it is gray. indication = null shows no
            // ripple on tap.
            Text(
                text = stringResource(id = R.string.resend_code),
                style = byte_Typography.body1,
                fontSize = 12.ssp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                color = if (isCountDownCompleted.value && !isResendOtpLimitReached.value) {
                    theme_light_primary
                } else {
                    Color.Gray
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 15.dp, end = 15.dp, top = 20.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = {
                            if (isCountDownCompleted.value) {
                                // Resend fires only after the countdown completes; the click does
                                // not check isResendOtpLimitReached. The stored number is prefixed
                                // with the fixed "+92 " text, so a stored N is sent as "+92 N".
                                viewModel.resendLoginOtp(
                                    LoginOtpParams(
                                        phoneNo = "+92 ${otpUiState.phoneNumber}"
                                    )
                                )
                            }
                        }
                    )
            )
        }

        // Sits outside the weighted column, so it stays at the bottom of the screen.
        ActionButton(
            modifier = Modifier,
            text = stringResource(id = R.string.get_help),
            onClick = { viewModel.onGetHelpClicked() }
        )
    }
}

// Broadcast receiver for system events

@Composable
fun SystemBroadcastReceiver(
    systemAction: String,
    broadCastPermission: String,
    onSystemEvent: (intent: Intent?) -> Unit
) {
    // Grab the current context in this part of the UI tree
    val context = LocalContext.current
    // Safely use the latest onSystemEvent lambda passed to the function
    val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)
    // If either context or systemAction changes, unregister and register again
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        // The receiver gets the State holder rather than the lambda, so it reads the newest
        // callback without being registered again.
        val broadcast = SystemBroadcastReceiverForwarder(currentOnSystemEvent)
        // The RECEIVER_EXPORTED flag overload exists only from API 33. Both branches pass
        // broadCastPermission, so only senders holding it are delivered. The null handler means
        // onReceive runs on the main thread.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(
                broadcast,
                intentFilter,
                broadCastPermission,
                null,
                Context.RECEIVER_EXPORTED
            )
        } else {
            context.registerReceiver(
                broadcast,
                intentFilter,
                broadCastPermission,
                null
            )
        }
        // DisposableEffect needs its last expression to be the dispose result; this one is built
        // from the same context and receiver instance that were just registered.
        SystemBroadcastReceiverOnDispose(context, broadcast)
    }
}

/**
 * Bridges the SMS User Consent API into Compose and reports each accepted message with the code
 * taken from it.
 */
@Composable
fun SmsRetrieverUserConsentBroadcast(
    viewModel: OtpViewModel,
    onSmsReceived: (message: String, otp: String) -> Unit
) {
    val context = LocalContext.current
    // The expected code length is read from the view model and passed to
    // getVerificationCodeFromSms when a message arrives.
    val smsLength = viewModel.otpCodeLength
    // Remembered across recompositions. While true, SystemBroadcastReceiver stays in composition
    // and registered; when it turns false, the receiver leaves composition and its effect is
    // disposed.
    val shouldRegisterReceiver = remember { mutableStateOf(false) }
    // Keyed on Unit, so consent starts once each time this composable enters composition. The null
    // sender means a message from any number is accepted.
    LaunchedEffect(Unit) {
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsUserConsent(null)
        // Only success sets the flag, so if the request fails, no receiver is ever registered.
        task.addOnSuccessListener {
            shouldRegisterReceiver.value = true
        }
    }
    // Gets the result of the consent dialog. A cancel or an empty result skips the whole branch,
    // so the flag stays true and the receiver remains registered.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
        if (activityResult.resultCode == Activity.RESULT_OK && activityResult.data != null) {
            // The message extra is passed on together with the code extracted from it; a missing
            // extra produces no callback.
            activityResult.data?.let { data ->
                data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)?.let { message ->
                    onSmsReceived.invoke(message, viewModel.getVerificationCodeFromSms(message, smsLength))
                }
            }
            // Clearing the flag unregisters the receiver after one accepted consent result.
            shouldRegisterReceiver.value = false
        }
    }
    if (shouldRegisterReceiver.value) {
        SystemBroadcastReceiver(
            systemAction = SmsRetriever.SMS_RETRIEVED_ACTION,
            broadCastPermission = SmsRetriever.SEND_PERMISSION,
        ) { intent ->
            if (intent != null && intent.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
                val extras = intent.extras
                // EXTRA_STATUS carries a Status, and its code selects the branch below.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is handled. Any other status code does nothing and leaves the
                // receiver in place.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent = extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        // The consent intent goes through the launcher, so the user's choice comes
                        // back to the result callback above.
                        try {
                            // Start activity to show consent dialog to user
                            launcher.launch(consentIntent!!)
                        } catch (e: ActivityNotFoundException) {
                            // No activity can show the consent dialog; ignored
                        }
                    }
                }
            }
        }
    }
}
