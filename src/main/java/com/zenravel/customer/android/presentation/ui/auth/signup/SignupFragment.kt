/*
 * Builds the sign-up screen. SignUpUi is the navigation destination: it seeds the phone number and
 * turns a NavigateToSignUpOtp event into navigation. SignUpContent draws the form. Field edits go
 * to SignUpViewModel callbacks, and the button calls callSignUp. A success in the sign-up API
 * state, handled once, posts the navigation event back to the view model. That event is reset
 * after navigating so that it acts only once.
 */
package com.zenravel.customer.android.presentation.ui.auth.signup

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.auth.graph.AuthenticationNavGraph
import com.zenravel.customer.android.presentation.ui.auth.login.ByteLogo
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.SignUpOtpScreenDestination
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

/**
 * Destination in the authentication graph; phone arrives as a navigation argument and is copied
 * into the view model.
 */
@AuthenticationNavGraph
@Destination
@Composable
fun SignUpUi(navigator: DestinationsNavigator, phone: String) {
    val signUpViewModel = getViewModel<SignUpViewModel>()
    // Keyed on phone, so the update runs on first composition and again only when the argument
    // changes, not on every recomposition.
    LaunchedEffect(phone) {
        signUpViewModel.onUpdatePhone(phone)
    }

    val uiEvent by signUpViewModel.uiEvent.collectAsState()
    // The event is held as state, not as a one-shot, so it is reset to null right after
    // navigating; without the reset, each recomposition while it stays set would navigate again.
    if (uiEvent is SignupFragmentUIEvents.NavigateToSignUpOtp) {
        // An explicit cast is needed because a delegated property cannot be smart-cast.
        val data = uiEvent as SignupFragmentUIEvents.NavigateToSignUpOtp
        navigator.navigate(SignUpOtpScreenDestination(phoneNumber = data.phoneNumber))
        signUpViewModel.performUiEvent(null)
    }

    BaseScreenComposable(viewModel = signUpViewModel) {
        SignUpContent(signUpViewModel)
    }
}

@Composable
fun SignUpContent(signUpViewModel: SignUpViewModel) {
    val signUpUiState by signUpViewModel.signUpUiState.collectAsState()
    val privacyPolicyLink by signUpViewModel.privacyPolicyLink.collectAsState()
    // Read here because LocalContext can only be read during composition, not inside the click
    // lambda.
    val context = LocalContext.current

    // Observe sign-up state
    val signUpApiState by signUpViewModel.signUpApiState.collectAsState()
    // Only content that contentIfNotHandled yields with isSuccess true posts the navigation event;
    // null content or a false flag does nothing.
    if (signUpApiState.contentIfNotHandled?.isSuccess == true) {
        signUpViewModel.performUiEvent(SignupFragmentUIEvents.NavigateToSignUpOtp(signUpUiState.phoneNumber))
    }

    // The column scrolls vertically, so fields stay reachable when the content is taller than the
    // screen.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ByteLogo(modifier = Modifier)

        Text(
            text = stringResource(R.string.signup_to_continue),
            color = Color.Black,
            fontSize = 18.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1,
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 20.dp)
        )

        // Each edit goes straight to onUpdateName, and the field shows firstName from the UI
        // state, so the text only changes once the view model updates that state.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp),
            value = signUpUiState.firstName,
            onValueChange = signUpViewModel.onUpdateName,
            label = ComposableSingletonsSignupFragmentKt.nameLabel,
            textStyle = byte_Typography.body1,
            singleLine = true,
            colors = signUpTextFieldColors()
        )

        // The Email keyboard type only changes the soft keyboard layout; no validation happens
        // here.
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp, top = 10.dp),
            value = signUpUiState.email,
            onValueChange = signUpViewModel.onUpdateEmail,
            label = ComposableSingletonsSignupFragmentKt.emailLabel,
            textStyle = byte_Typography.body1,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
            colors = signUpTextFieldColors()
        )

        Row(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Disabled, read-only field showing the fixed country code string; its onValueChange
            // ignores input, and its colors hide the background and indicators.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(0.25F),
                value = stringResource(R.string.country_code_Pakistan),
                onValueChange = {},
                enabled = false,
                label = ComposableSingletonsSignupFragmentKt.countryCodeLabel,
                textStyle = byte_Typography.body1,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent
                )
            )

            OutlinedTextField(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 10.dp),
                value = signUpUiState.phoneNumber,
                onValueChange = {
                    if (it.length <= 10) {
                        // Runs only for input of 10 characters or fewer; a longer value, such as
                        // an 11-digit paste, is dropped whole and the field keeps its old text.
                        signUpViewModel.onUpdatePhone(it)
                    }
                },
                label = ComposableSingletonsSignupFragmentKt.phoneNumberLabel,
                textStyle = byte_Typography.body1,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                singleLine = true,
                colors = signUpTextFieldColors()
            )
        }

        Text(
            text = stringResource(R.string.privacy_policy),
            color = theme_light_primary,
            fontSize = 12.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1,
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 10.dp)
                .clickable(enabled = privacyPolicyLink.isNotEmpty()) {
                    // Opens the link with ACTION_VIEW; this runs only when the link is non-empty,
                    // because the clickable is disabled otherwise.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyLink)))
                }
        )

        // The button only calls callSignUp; navigation follows later through signUpApiState, not
        // from this click.
        ActionButton(
            modifier = Modifier.padding(top = 10.dp),
            text = stringResource(R.string.signup),
            onClick = { signUpViewModel.callSignUp() }
        )
    }
}

/**
 * Shared colors for the editable fields: transparent background, a primary-colored indicator when
 * focused and light gray otherwise.
 */
@Composable
private fun signUpTextFieldColors() = TextFieldDefaults.textFieldColors(
    backgroundColor = Color.Transparent,
    focusedIndicatorColor = theme_light_primary,
    unfocusedIndicatorColor = Color.LightGray
)
