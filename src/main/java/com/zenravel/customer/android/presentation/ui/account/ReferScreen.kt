/*
 * Refer-and-earn screen that shows an image, a description with the referral code filled in, the
 * code itself, and a row of share buttons. ReferScreenUi reads the Android context and the Koin
 * view model and passes both into the content. The content hands them to small click classes that
 * each call one of the view model's share methods. Each named target is an icon with a caption,
 * and a final plain icon button calls the general share method.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Share
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@HomeNavigationGraph
@Composable
fun ReferScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    // The context is read at the entry point so the click handlers can pass it on to the view
    // model's share methods.
    val context = LocalContext.current
    val viewModel: ReferViewModel = koinViewModel()
    BaseScreenComposable(viewModel = viewModel) {
        ReferScreenUiContent(destinationsNavigator, viewModel, context)
    }
}

@Composable
fun ReferScreenUiContent(
    destinationsNavigator: DestinationsNavigator,
    viewModel: ReferViewModel,
    context: Context
) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppBarr(Modifier, { destinationsNavigator.popBackStack() }, stringResource(R.string.refer_earn))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(15.sdp),
            verticalArrangement = Arrangement.spacedBy(15.sdp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.refer_icon),
                contentDescription = null,
                modifier = Modifier.size(120.sdp)
            )
            // Every occurrence of the literal "<referral>" is replaced with the code. For example,
            // "Use <referral> to join" with code ABC becomes "Use ABC to join". Without the token,
            // the description is shown unchanged.
            Text(
                text = viewModel.referDescription.replace("<referral>", viewModel.referralCode),
                fontSize = 13.ssp,
                textAlign = TextAlign.Center,
                style = byte_Typography.body1
            )
            // The code is drawn inside a 1 sdp primary-colored rounded border, padded so the
            // border does not touch the text.
            Text(
                text = viewModel.referralCode,
                modifier = Modifier
                    .border(1.sdp, theme_light_primary, RoundedCornerShape(8.sdp))
                    .padding(horizontal = 20.sdp, vertical = 8.sdp),
                color = theme_light_primary,
                fontSize = 18.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // SpaceEvenly spreads the four share targets with equal gaps across the width.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShareButton(R.drawable.facebook, "Facebook", ReferScreenUiContentFacebookShareClick(viewModel, context))
                ShareButton(R.drawable.twitter, "Twitter", ReferScreenUiContentTwitterShareClick(viewModel, context))
                ShareButton(R.drawable.whatsapp, "WhatsApp", ReferScreenUiContentWhatsAppShareClick(viewModel, context))
                // The generic share button uses the stock Share vector with no caption, unlike the
                // drawable-based buttons.
                IconButton(onClick = ReferScreenUiContentShareClick(viewModel, context)) {
                    Icon(Icons.Filled.Share, contentDescription = "Share", tint = theme_light_primary)
                }
            }
        }
    }
}

/**
 * The caption doubles as the icon's content description. Color.Unspecified leaves the drawable's
 * own colors untinted.
 */
@Composable
private fun ShareButton(icon: Int, name: String, onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(painter = painterResource(icon), contentDescription = name, tint = Color.Unspecified)
            Text(text = name, fontSize = 10.ssp, style = byte_Typography.body1)
        }
    }
}
