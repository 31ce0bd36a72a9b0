/*
 * Shows the start screen of the authentication graph: an animated logo over the primary colour,
 * with a line of rotating text, while the view model decides where the user goes next.
 * SplashScreenUi collects the view model's flows and reacts to them. It shows an update dialog
 * when one is needed, asks for permissions once, and moves either to the home activity or to the
 * login destination. SplashScreenUiContent lays out the logo and the message, and
 * ChangingTextWithAnimation runs a fade loop that steps through the view model's message list for
 * as long as the animation flag stays true.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import android.content.Intent
import android.os.Build
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.appupdate.InAppUpdateDialog
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import com.zenravel.customer.android.presentation.ui.auth.graph.AuthenticationNavGraph
import com.zenravel.customer.android.presentation.ui.destinations.LoginScreenDestination
import com.zenravel.customer.android.presentation.utils.AppPermission
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.delay
import org.koin.androidx.compose.getViewModel

@AuthenticationNavGraph(start = true)
@Destination
@Composable
fun SplashScreenUi(
    destinationsNavigator: DestinationsNavigator
) {
    // The view model comes from Koin, and every state below is collected from its flows, so any
    // change in them recomposes this screen.
    val viewModel: SplashViewModel = getViewModel()
    val loginViaAccessTokenState by viewModel.loginViaAccessTokenState.collectAsState()
    val isAppUpdateNeeded by viewModel.isUpdateAvailable.collectAsState()
    val isForceAppUpdate by viewModel.isForceUpdate.collectAsState()
    val isNormalUpdate by viewModel.isNormalUpdate.collectAsState()
    // Which dialog text flow is collected depends on the force flag, so the text switches on the
    // next recomposition after the flag flips.
    val updateDialogText by if (isForceAppUpdate) {
        viewModel.forceUpdateDialogText.collectAsState()
    } else {
        viewModel.optionalUpdateDialogText.collectAsState()
    }
    if (isAppUpdateNeeded) {
        InAppUpdateDialog(
            isForceUpdate = isForceAppUpdate,
            updateText = updateDialogText,
            onDownloadClick = {
                when {
                    // If neither the force flag nor the normal flag is set, the download click
                    // does nothing.
                    isForceAppUpdate -> viewModel.onClickForceUpdate()
                    isNormalUpdate -> viewModel.onClickOptionalUpdate()
                }
            },
            onDismiss = { viewModel.onDismissAppUpdateDialog() }
        )
    }
    val context = LocalContext.current
    val uiEvents by viewModel.uiEvent.collectAsState()
    // Navigation happens during composition, so the event is cleared to null straight away;
    // otherwise every later recomposition would navigate to login again.
    if (uiEvents is SplashUIEvents.NavigateToLogin) {
        destinationsNavigator.navigate(LoginScreenDestination)
        viewModel.performUiEvent(null)
    }
    // The effect restarts each time the login result changes; null means no result yet and neither
    // branch runs. The cast requires this screen to be hosted by AuthenticationActivity, and it
    // throws in any other host.
    LaunchedEffect(loginViaAccessTokenState) {
        if (loginViaAccessTokenState == true) {
            context.startActivity(Intent(context, HomeActivity::class.java))
            (context as AuthenticationActivity).finish()
        } else if (loginViaAccessTokenState == false) {
            viewModel.performUiEvent(SplashUIEvents.NavigateToLogin)
        }
    }
    // Keyed on Unit, so permissions are requested only once, on first composition, not on
    // recompositions.
    LaunchedEffect(Unit) {
        AppPermission.requestPermissions(
            context,
            SplashScreenUiPermissionGranted,
            SplashScreenUiPermissionFailed)
    }
    SplashScreenUiContent(viewModel)
}

@Composable
fun SplashScreenUiContent(viewModel: SplashViewModel) {
    val shouldRunAnimationState by viewModel.shouldRunAnimationState.collectAsState()
    val textVisibilityDuration = viewModel.textVisibilityDuration
    val textAnimationDuration = viewModel.textAnimationDuration
    val splashScreenTextList = viewModel.splashScreenTextList.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .background(color = theme_light_primary)
        ) {
            val (logo) = createRefs()
            val (message) = createRefs()
            // The logo and the message each get their own reference from a separate createRefs
            // call, and each is placed by its named constraint block.
            ByteLogoSplash(Modifier.constrainAs(ref = logo, constrainBlock = SplashScreenUiContentLogoConstraints))
            // The remember key is the State holder from collectAsState, which keeps the same
            // identity across emissions, so the getter is built once rather than once per list
            // update.
            val getMessagesList = remember(
                splashScreenTextList,
            ) { SplashScreenUiContentMessagesGetter(splashScreenTextList) }
            ChangingTextWithAnimation(
                modifier = Modifier.constrainAs(ref = message, constrainBlock = SplashScreenUiContentMessageConstraints),
                getMessagesList = getMessagesList,
                shouldRunAnimationState = shouldRunAnimationState,
                textVisibilityDuration = textVisibilityDuration,
                textAnimationDuration = textAnimationDuration
            )
        }
    }
}

@Composable
fun ByteLogoSplash(modifier: Modifier) {
    val context = LocalContext.current
    // From API 28 the platform ImageDecoder decodes the animated GIF, and older devices fall back
    // to Coil's GifDecoder.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    val imagePainter: Painter = rememberAsyncImagePainter(
        model = R.raw.byte_gif, imageLoader = imageLoader
    )
    // The white tint recolours every frame of the GIF.
    Icon(
        painter = imagePainter,
        contentDescription = "Byte Logo",
        modifier = modifier
            .fillMaxWidth()
            .size(160.sdp),
        tint = Color.White
    )
}

@Composable
fun ChangingTextWithAnimation(
    modifier: Modifier,
    getMessagesList: () -> List<String>,
    shouldRunAnimationState: Boolean,
    textVisibilityDuration: Long,
    textAnimationDuration: Int
) {
    // The index and alpha are remembered, so a recomposition keeps the current message and fade
    // level.
    val currentIndex = remember { mutableStateOf(0) }
    val animatableAlpha = remember { Animatable(initialValue = 0f) }
    // A change of the flag cancels the running loop; when the new value is false, the loop stops
    // at once and alpha stays where it was. Each pass fades in, holds, then fades out, so with 500
    // ms fades and a 2000 ms hold one message lasts 3000 ms.
    LaunchedEffect(shouldRunAnimationState) {
        while (true) {
            if (!shouldRunAnimationState) {
                break
            }
            animatableAlpha.animateTo(
                targetValue = 1f, animationSpec = tween(
                    durationMillis = textAnimationDuration,
                    easing = LinearEasing
                )
            )
            delay(textVisibilityDuration)
            animatableAlpha.animateTo(
                targetValue = 0f, animationSpec = tween(
                    durationMillis = textAnimationDuration,
                    easing = LinearEasing
                )
            )
            // With an empty list the index wraps back to zero
            var size = getMessagesList().size
            // With three messages and index 2, (2 + 1) % 3 gives 0, so the rotation starts over
            // from the first message.
            if (getMessagesList().isEmpty()) size = currentIndex.value.plus(1)
            currentIndex.value = (currentIndex.value + 1) % size
        }
    }
    // The fallback text shows whenever the list has no entry at the current index, for example
    // while it is still empty.
    val currentMessage by derivedStateOf { getMessagesList().getOrNull(currentIndex.value) ?: "Good food starts here" }
    Column(
        modifier = modifier.padding(40.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {
        // Alpha applies only when there are two or more messages, so a single message stays fully
        // visible even though the loop keeps running.
        Text(text = currentMessage, modifier = if (getMessagesList().size > 1) Modifier.alpha(alpha = animatableAlpha.value) else Modifier, color = Color.White, fontSize = 15.ssp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center, style = byte_Typography.body1)
    }
}
