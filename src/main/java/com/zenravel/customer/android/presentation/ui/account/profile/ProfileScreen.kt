/*
 * Builds the profile screen, where the user sees name, email and phone, edits the name and email,
 * submits changes or logs out. ProfileScreenUi gets a ProfileViewModel from Koin and the current
 * Context, and hands both down through BaseScreenComposable and ProfileScreenUiContent to
 * ProfileScreen. ProfileScreen reads three state flows from the view model: the profile fields, a
 * logout-success flag and a profile-update-success flag. Field edits go back through onNameChanged
 * and onEmailChanged, and the screen redraws from the updated state. TextFields is the shared
 * single-line input, and ImagePickerView is a circular picture that opens the system image
 * chooser.
 */
package com.zenravel.customer.android.presentation.ui.account.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import android.app.Activity
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.request.logout.LogoutRequest
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@Composable
@HomeNavigationGraph
fun ProfileScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    val context = LocalContext.current
    // The one instance resolved here is passed both to BaseScreenComposable and to the content
    // lambda, so both work with the same state.
    val viewModel: ProfileViewModel = koinViewModel()
    BaseScreenComposable(
        viewModel = viewModel,
        content = { ProfileScreenUiContent(destinationsNavigator, viewModel, context) })
}

@Composable
fun ProfileScreenUiContent(
    destinationsNavigator: DestinationsNavigator,
    viewModel: ProfileViewModel,
    context: Context
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        ProfileScreen(destinationsNavigator, viewModel, context = context)
    }
}


@Composable
fun ProfileScreen(destinationsNavigator: DestinationsNavigator, viewModel: ProfileViewModel, context: Context) {
    // collectAsState recomposes the screen on every emission; each reader below takes .value at
    // that moment.
    val userProfileState = viewModel.userProfileState.collectAsState()
    val successState = viewModel.success.collectAsState()

    val successProfileState = viewModel.successProfile.collectAsState()

    // Keyed on the flag, so the effect restarts whenever it changes but acts only when it is true:
    // it leaves this screen first and then calls setUserDetails.
    LaunchedEffect(successProfileState.value) {
        if (successProfileState.value) {
            destinationsNavigator.popBackStack()
            viewModel.setUserDetails()
        }
    }

    // After logout, go back to the authentication flow
    LaunchedEffect(successState.value) {
        // The context must be an Activity for the cast to succeed. Finishing it after starting the
        // authentication activity keeps Back from returning to this screen.
        if (successState.value) {
            context.startActivity(Intent(context, AuthenticationActivity::class.java))
            (context as Activity).finish()
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The trailing action sends a LogoutRequest built with its defaults. The outcome arrives
        // through the success flow handled above, not through this callback.
        AppBarr(
            Modifier,
            onNavigationClick = { destinationsNavigator.popBackStack() },
            stringResource(R.string.profile),
            true,
            onTrailingClicked = {
                viewModel.logoutUser(logoutRequest = LogoutRequest())
            }
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.sdp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shows first and last name joined by one space, so "Ana" with an empty last name
            // shows "Ana ". The field only changes after the view model updates the state, because
            // the shown value is rebuilt from that state each time.
            TextFields(
                labelText = stringResource(R.string.name), value = (userProfileState.value.firstName + " " + userProfileState.value.lastName),
                onValueChange = {
                    viewModel.onNameChanged(it)
                },
            )

            TextFields(
                labelText = stringResource(id = R.string.email), value = userProfileState.value.email.toString(),
                onValueChange = {
                    viewModel.onEmailChanged(it)
                },
            )

            // Read-only: with editable false the field is disabled, and with no callback
            // TextFields falls back to a no-op handler.
            TextFields(
                labelText = stringResource(id = R.string.phone), value = userProfileState.value.phone.toString(), editable = false
            )
        }
        // Takes up all spare height in the full-size column, so the submit button sits at the
        // bottom.
        Spacer(modifier = Modifier.weight(1f))
        val submitText = stringResource(id = R.string.submit_text)
        ActionButton(Modifier, text = submitText) {
            if (userProfileState.value.firstName == "" && userProfileState.value.email == "") {
                viewModel.setError("Name and email fields cannot be empty")
            } else if (userProfileState.value.firstName == "") {
                viewModel.setError("Name field cannot be empty")
            } else if (userProfileState.value.email == "") {
                viewModel.setError("Email field cannot be empty")
            } else {
                // Sends the profile exactly as currently held in state; success is reported
                // through successProfile above.
                viewModel.updateProfile(userProfileState.value)
            }
        }
    }
}


@Composable
fun ImagePickerView(
    modifier: Modifier = Modifier,
    lastSelectedImage: Uri?,
    onSelection: (Uri?) -> Unit,
    context: Context,
    viewModel: ProfileViewModel
) {
    // GetContent returns the chosen Uri, or null if the user cancels, and either is forwarded
    // unchanged to onSelection.
    val galleryLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.GetContent(),
        onResult = { onSelection(it) }
    )

    val clickableModifier = modifier
        .size(100.dp)
        .clip(CircleShape)
        .background(Color.LightGray)
        .clickable { galleryLauncher.launch("image/*") }

    // The account drawable is shown while the image loads and again if loading fails.
    val painter = rememberAsyncImagePainter(
        model = lastSelectedImage,
        placeholder = painterResource(id = R.drawable.account),
        error = painterResource(id = R.drawable.account)
    )

    Image(
        painter = painter,
        contentDescription = "Profile Picture",
        modifier = clickableModifier,
        contentScale = ContentScale.Crop
    )
}


/**
 * The field is controlled: it shows only the value the caller passes in, so typing has no visible
 * effect unless the caller feeds the new text back.
 */
@Composable
fun TextFields(
    labelText: String,
    value: String,
    editable: Boolean = true,
    onValueChange: ((String) -> Unit)? = null,
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp, vertical = 10.dp)
    // OutlinedTextField needs a non-null handler, hence the empty-lambda fallback. Disabling the
    // field blocks input and draws it in the disabled colors.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange ?: {},
        modifier = modifier,
        enabled = editable,
        textStyle = byte_Typography.body1,
        label = {
            Text(
                text = labelText,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text
        ),
        maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            focusedIndicatorColor = theme_light_primary,
            unfocusedIndicatorColor = Color.LightGray
        )
    )
}
