/*
 * Builds the phone-number login screen and sends the user on to OTP verification or sign-up.
 * LoginScreen gets the view model from Koin and watches its UI event. When a navigation event
 * arrives, it navigates and then sets the event back to null. LoginScreenContent turns results in
 * loginUiState into those events and shows a progress bar while a request is loading. It lays out
 * the logo, texts, phone input and Next button in a ConstraintLayout, where each element's
 * constraints are built from the reference of the element above it. Phone edits go back through
 * onUpdatePhoneNumber and are capped at 10 characters.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.MyApplicationTheme
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.progressDottedBar
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.auth.graph.AuthenticationNavGraph
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.SignUpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.VerifyOtpDestination
import com.zenravel.customer.domain.models.response.BaseResponse
import com.zenravel.customer.domain.models.response.EmptyData
import com.zenravel.customer.domain.models.response.loginOtp.LoginOtpResponse
import com.zenravel.customer.domain.util.UiState
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

@Destination
@Composable
@AuthenticationNavGraph
fun LoginScreen(navigator: DestinationsNavigator) {
    // getViewModel resolves LoginViewModel through Koin, so the screen and the content composable
    // share the same instance and the same state flows.
    val loginViewModel = getViewModel<LoginViewModel>()
    val context = LocalContext.current
    // Back does not pop the navigation stack. It calls finishAffinity, which closes this activity
    // and those below it in the task. The cast assumes the composable is hosted directly in
    // AuthenticationActivity; any other context would throw ClassCastException.
    BackHandler {
        val authActivity = (context as AuthenticationActivity)
        authActivity.finishAffinity()
    }

    // Observe ui events
    val loginUIEvents: LoginUIEvents? by loginViewModel.uiEvent.collectAsState()
    // Navigation happens during composition, so the event is reset to null right after navigating.
    // Without the reset, the next recomposition would see the same event and navigate again. The
    // explicit casts are needed because a delegated property cannot be smart-cast.
    when {
        loginUIEvents is LoginUIEvents.NavigateToVerifyOTP -> {
            val data = loginUIEvents as LoginUIEvents.NavigateToVerifyOTP
            navigator.navigate(VerifyOtpDestination(phoneNumber = data.phoneNumber))
            loginViewModel.performUiEvent(null)
        }
        loginUIEvents is LoginUIEvents.NavigateToSignUp -> {
            val data = loginUIEvents as LoginUIEvents.NavigateToSignUp
            navigator.navigate(SignUpUiDestination(phone = data.phoneNumber))
            loginViewModel.performUiEvent(null)
        }
    }

    BaseScreenComposable(viewModel = loginViewModel) {
        MyApplicationTheme { LoginScreenSurface(loginViewModel)() }
    }

}

@Composable
fun LoginScreenContent(loginViewModel: LoginViewModel) {

    val loginUiState by loginViewModel.loginUiState.collectAsState()

    // Observe otp state
    val otpState: UiState<LoginOtpResponse>? = loginUiState.otpState.contentIfNotHandled
    // A null value means there is nothing to act on. Only success and loading are handled here, so
    // an OTP error produces no event and no indicator. For example, a success while phoneNumber is
    // "3001234567" emits NavigateToVerifyOTP("3001234567"), which LoginScreen then turns into a
    // VerifyOtpDestination.
    if (otpState != null) {
        when {
            otpState.isSuccess -> {
                val phoneNumber = loginUiState.phoneNumber
                loginViewModel.performUiEvent(LoginUIEvents.NavigateToVerifyOTP(phoneNumber))
            }
            otpState.isLoading -> {
                progressDottedBar()
            }
        }
    }

    // Observe user exits state
    val userExitsState: UiState<BaseResponse<EmptyData>>? = loginUiState.userExitsState.contentIfNotHandled
    // An error from the user-exists check is treated as the route to sign-up, carrying the number
    // typed so far. A success in this block raises no event, so any move to OTP depends on
    // otpState above.
    if (userExitsState != null) {
        when {
            userExitsState.isLoading -> {
                progressDottedBar()
            }
            userExitsState.hasError -> {
                val phoneNumber = loginUiState.phoneNumber
                loginViewModel.performUiEvent(LoginUIEvents.NavigateToSignUp(phoneNumber))
            }
        }
    }

    // Scroll is applied before fillMaxSize, so the form can still scroll on short screens or when
    // the keyboard takes space.
    ConstraintLayout(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(Color.White)
    ) {
        /* create constraint layout references
        * */
        val (logoRef, phoneRef, buttonRef, titleRef, subtitleRef) = createRefs()

        /* Logo
        * */
        ByteLogo(
            modifier = Modifier.constrainAs(logoRef, LoginScreenContentLogoConstraints)
        )

        // The title sits below the logo. The subtitle and phone row each chain from the element
        // above, so reordering needs the references changed together.
        Text(
            text = "Enter your mobile number",
            color = Color.Black,
            fontSize = 18.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1,
            modifier = Modifier
                .constrainAs(titleRef, LoginScreenContentTitleConstraints(logoRef))
                .padding(
                    start = 20.dp, end = 20.dp,
                )
        )

        Text(
            text = "Please confirm your country code and enter your mobile number",
            color = Color.Black,
            fontSize = 12.ssp,
            fontWeight = FontWeight.Medium,
            style = byte_Typography.body1,
            modifier = Modifier
                .constrainAs(subtitleRef, LoginScreenContentSubtitleConstraints(titleRef))
                .padding(
                    start = 20.dp, end = 20.dp, top = 10.dp
                )
        )

        /* Phone Number Input view
        * */
        PhoneNumberView(
            modifier = Modifier
                .constrainAs(phoneRef, LoginScreenContentPhoneConstraints(subtitleRef))
                .padding(20.dp),
            phoneNumber = loginUiState.phoneNumber,
            onUpdatePhoneNumberUpdated = loginViewModel.onUpdatePhoneNumber
        )

        /* Login Button
        * */
        ActionButton(
            modifier = Modifier.constrainAs(buttonRef, LoginScreenContentSubmitButtonConstraints(phoneRef)),
            text = stringResource(R.string.next),
            onClick = LoginScreenContentSubmitClick(loginViewModel),
        )
    }
}

@Composable
fun ByteLogo(modifier: Modifier) {
    val context = LocalContext.current
    // A new ImageLoader is built on each composition of the logo, and it is set up only to decode
    // the animated GIF resource.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            // ImageDecoderDecoder relies on the platform ImageDecoder, available from API 28.
            // Older devices fall back to Coil's GifDecoder.
            if (Build.VERSION.SDK_INT >= 28) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The tint colour filter recolours every non-transparent pixel of the animation with the
    // primary theme colour, whatever the GIF's own colours are.
    Image(
        modifier = modifier
            .fillMaxWidth()
            .size(160.sdp),
        painter = rememberAsyncImagePainter(
            model = R.raw.byte_gif,
            imageLoader = imageLoader
        ),
        contentDescription = "Byte Logo",
        colorFilter = ColorFilter.tint(theme_light_primary)
    )
}

@Composable
fun PhoneNumberView(
    modifier: Modifier, phoneNumber: String, onUpdatePhoneNumberUpdated: (String) -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {

        // The country code is display-only. The field is disabled and always shows the Pakistan
        // code string resource, so the handler passed to onValueChange never receives user edits.
        // It takes a quarter of the row, and its indicator colours are transparent, which hides
        // the underline.
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(0.25F),
            value = stringResource(R.string.country_code_Pakistan),
            onValueChange = PhoneNumberViewCountryCodeChange,
            enabled = false,
            label = {
                countryCodeLabel()
            },
            textStyle = byte_Typography.body1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            ),
        )

        // fillMaxWidth here fills the width left in the row after the country-code field.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 10.dp, end = 10.dp),
            value = phoneNumber,
            onValueChange = {
                if (it.length <= 10) {
                    // Input longer than 10 characters is rejected whole, not truncated. Pasting an
                    // 11-character string leaves the field unchanged. The field shows phoneNumber
                    // from state, so typed text appears only after the view model updates that
                    // state. KeyboardType.Phone chooses the keyboard but does not stop non-digit
                    // characters.
                    onUpdatePhoneNumberUpdated(it)
                }
            },
            label = {
                phoneLabel()
            },
            placeholder = {
                phonePlaceholder()
            },
            textStyle = byte_Typography.body1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = theme_light_primary,
                unfocusedIndicatorColor = Color.LightGray
            ),
        )
    }
}

/**
 * These wrappers let the label and placeholder slots of the text fields call fixed composables
 * without inlining them.
 */
@Composable
private fun countryCodeLabel() = ComposableSingletons.countryCodeLabel()

@Composable
private fun phoneLabel() = ComposableSingletons.phoneLabel()

@Composable
private fun phonePlaceholder() = ComposableSingletons.phonePlaceholder()
