/*
 * Builds the account tab: a profile card showing the user's name, phone and email, followed by a
 * column of menu entries that open other screens. Taps do not navigate directly. Each tap hands an
 * AccountUIEvents value to the view model's performUiEvent. The screen collects the view model's
 * uiEvent state, and a LaunchedEffect keyed on it maps each event to a destination and then hands
 * null back. Help and support is the one entry that skips this path and calls openChatSupport
 * instead. The card's text comes from a second state flow, userDetails, on the same view model.
 */
package com.zenravel.customer.android.presentation.ui.account

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.ByteProScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.FeedbackScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrdersAndHelpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProfileScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ReferScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.WalletScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.response.userdata.getFullName
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * Entry of the account tab inside the home navigation graph; it owns navigation, while
 * AccountScreenUiContent only reports taps.
 */
@HomeNavigationGraph
@Composable
fun AccountScreenUi(
    destinationsNavigator: DestinationsNavigator,
) {
    // This one instance is passed down to the content, so the menu taps and the effect below work
    // on the same uiEvent flow.
    val viewModel: AccountViewModel = koinViewModel()
    val uiEvent by viewModel.uiEvent.collectAsState()
    // Keyed on the event, so the effect restarts only when the collected value changes; a tap that
    // posts a new event starts exactly one navigate call.
    LaunchedEffect(uiEvent) {
        when (uiEvent) {
            AccountUIEvents.NavigateToOrderHistory -> destinationsNavigator.navigate(OrdersAndHelpUiDestination)
            AccountUIEvents.NavigateToByteWallet -> destinationsNavigator.navigate(WalletScreenUiDestination)
            AccountUIEvents.NavigateToReferAndEarn -> destinationsNavigator.navigate(ReferScreenUiDestination)
            AccountUIEvents.NavigateToSavedAddresses -> destinationsNavigator.navigate(AddressScreenDestination)
            AccountUIEvents.NavigateToByteProScreen -> destinationsNavigator.navigate(ByteProScreenUiDestination)
            AccountUIEvents.NavigateToFeedback -> destinationsNavigator.navigate(FeedbackScreenUiDestination)
            AccountUIEvents.NavigateToProfile -> destinationsNavigator.navigate(ProfileScreenUiDestination)
            // A null event means nothing is pending, so the effect returns early and does not hand
            // null back again.
            null -> return@LaunchedEffect
        }
        // The handled event is handed back as null. A StateFlow skips a value equal to its current
        // one, so an event left in place would not restart this effect when the same entry is
        // tapped again after returning.
        viewModel.performUiEvent(null)
    }
    BaseScreenComposable(viewModel = viewModel) {
        AccountScreenUiContent(viewModel)
    }
}

/**
 * Pure layout: reads userDetails and forwards taps to the view model, with no navigation of its
 * own.
 */
@Composable
fun AccountScreenUiContent(viewModel: AccountViewModel) {
    // Null until the view model has user data; the card's three lines stay blank meanwhile.
    val userDetails by viewModel.userDetails.collectAsState()
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = stringResource(R.string.account),
            modifier = Modifier.padding(15.sdp),
            fontSize = 20.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
        // The whole card is the tap target and goes through the same event path as the menu,
        // opening the profile screen.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.sdp)
                .clickable { viewModel.performUiEvent(AccountUIEvents.NavigateToProfile) },
            shape = RoundedCornerShape(10.sdp),
            backgroundColor = theme_light_primary,
            elevation = 5.dp
        ) {
            Column(modifier = Modifier.padding(15.sdp)) {
                // getFullName is reached only for non-null details; with null details, orEmpty
                // turns the missing value into a blank line rather than the text "null".
                Text(
                    text = userDetails?.getFullName().orEmpty(),
                    color = Color.White,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
                Text(text = userDetails?.phoneNo.orEmpty(), color = Color.White, fontSize = 12.ssp, style = byte_Typography.body1)
                Text(text = userDetails?.email.orEmpty(), color = Color.White, fontSize = 12.ssp, style = byte_Typography.body1)
            }
        }
        // Entries appear top to bottom in this call order, and each lambda posts exactly one
        // event.
        AccountMenuItem(R.drawable.allorders, stringResource(R.string.order_history)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToOrderHistory)
        }
        AccountMenuItem(R.drawable.wallet, stringResource(R.string.byte_wallet)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToByteWallet)
        }
        AccountMenuItem(R.drawable.byte_pro_only_icon, stringResource(R.string.byte_pro)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToByteProScreen)
        }
        AccountMenuItem(R.drawable.refer, stringResource(R.string.refer_earn)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToReferAndEarn)
        }
        AccountMenuItem(R.drawable.pin, stringResource(R.string.saved_addresses)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToSavedAddresses)
        }
        AccountMenuItem(R.drawable.feedback, stringResource(R.string.feedback)) {
            viewModel.performUiEvent(AccountUIEvents.NavigateToFeedback)
        }
        // Help and support triggers the view model directly and produces no AccountUIEvents value,
        // so the effect above never sees it.
        AccountMenuItem(R.drawable.message, stringResource(R.string.help_support)) {
            viewModel.openChatSupport()
        }
    }
}

/**
 * Emits two siblings, the row and a divider, straight into the caller's Column, so each entry is
 * followed by its own separator line.
 */
@Composable
private fun AccountMenuItem(icon: Int, text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 15.sdp, vertical = 12.sdp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(20.sdp),
            tint = theme_light_primary
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 12.sdp),
            fontSize = 14.ssp,
            fontWeight = FontWeight.Medium,
            style = byte_Typography.body1
        )
    }
    Divider(modifier = Modifier.padding(horizontal = 15.sdp))
}
