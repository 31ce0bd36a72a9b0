/*
 * Builds the Compose screen that lists the user's rewards, getting its RewardsViewModel from Koin
 * and reading reward and navigation state from the view model's state flows. A
 * NavigateToRewardDetail event opens the detail destination with the reward sent as JSON, and the
 * event is then cleared. Results that the detail screen sends back are passed to the view model.
 * The content shows a back bar, then the first active reward's detail or a promo image, then every
 * reward in a three-column grid.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.google.gson.Gson
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.ByteProRewardDetailScreenDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.extensions.collect
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import org.koin.androidx.compose.koinViewModel

/**
 * Navigation destination for the screen; the navigator and the result recipient for the detail
 * screen are supplied by the destinations library.
 */
@HomeNavigationGraph
@Destination
@Composable
fun ByteProScreenUi(
    destinationsNavigator: DestinationsNavigator,
    rewardActionCallback: ResultRecipient<ByteProRewardDetailScreenDestination, ByteProRewardAction>
) {
    val viewModel: RewardsViewModel = koinViewModel()
    // Assigned on each recomposition, so the view model always holds the navigator that this
    // destination received.
    viewModel.destinationsNavigator = destinationsNavigator
    val rewardsUiState by viewModel.byteProRewardsUIState.collectAsState()
    val baseState by viewModel.baseUiEvent.collectAsState()
    // The event is read from collected state, so this branch runs again on every recomposition
    // until the event is cleared.
    when (val event = baseState) {
        is RewardsUiEvents.NavigateToRewardDetail -> {
            // The reward goes to the detail screen as a Gson JSON string, so the detail screen
            // must parse the same ByteProReward shape.
            destinationsNavigator.navigate(
                ByteProRewardDetailScreenDestination(
                    Gson().toJson(
                        event.reward
                    )
                )
            )
            // Without this reset the flow would keep holding NavigateToRewardDetail, and the next
            // recomposition would navigate to the detail screen a second time.
            viewModel._baseUiEvent.value = null
        }

        else -> {
            // do nothing
        }
    }


    // Each ByteProRewardAction that comes back from ByteProRewardDetailScreenDestination is sent
    // to the view model.
    rewardActionCallback.collect { byteProRewardAction ->
        viewModel.onRewardActionPerformed(byteProRewardAction)
    }


    // The content is drawn inside BaseScreenComposable, which gets the same view model.
    BaseScreenComposable(viewModel) {
        ByteProScreenUiContent(viewModel, rewardsUiState)
    }
}

/**
 * Stateless layout: a top bar, a hero area that depends on whether any reward is active, and the
 * reward grid, all drawn from the list passed in.
 */
@Composable
fun ByteProScreenUiContent(
    viewModel: RewardsViewModel,
    rewardUiStates: List<RewardUiState>
) {
    // Fill column
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        val itemSize = 24.sdp
        val itemPaddingSize =  with(LocalDensity.current) { (itemSize / 2).roundToPx() }
        // create a nav bar
        Row(
            Modifier
                .fillMaxWidth()
                .padding(
                    all = 10.sdp
                ), Arrangement.Start, Alignment.Top
        ) {
            // The round icon button and the "Back" text beside it both call performBack, so a tap
            // on either one goes back.
            IconButton(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(theme_light_primary)
                    .size(itemSize),
                onClick = {
                    viewModel.performBack()
                }) {
                Icon(
                    painter = painterResource(id = R.drawable.backicon),
                    contentDescription = null,
                    tint = Color.White
                )
            }
            Text(
                text = "Back",
                modifier = Modifier.align(Alignment.CenterVertically).clickable { viewModel.performBack() }.padding(horizontal = 5.sdp),
                color = theme_light_primary,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )

            Image(
                painter =
                painterResource(R.drawable.byte_pro_full_icon),
                contentDescription = "byte pro",
                modifier = Modifier
                    .fillMaxWidth()
                    .size(40.sdp)
                    .align(Alignment.CenterVertically),
            )
        }
        // Picks the first reward whose isActive is true. For example, [A inactive, B active, C
        // active] shows B's detail. If no reward is active, including when the list is empty, the
        // promo image and tagline are shown.
        when (val reward = rewardUiStates.firstOrNull { it.reward.isActive }?.reward) {
            null -> {
                // fillMaxHeight(0.4f) gives the promo image 40% of the column's height, with
                // 10.sdp padding inside that space.
                Image(
                    painter =
                    painterResource(R.drawable.byte_pro_package),
                    contentDescription = "byte pro",
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.4f)
                        .padding(10.sdp)
                        .align(Alignment.CenterHorizontally),
                )
                Text(
                    text = "The all in one plan you need to unlock exclusive" +
                            " benefits across Byte",
                    modifier = Modifier,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 14.ssp,
                    color = theme_light_primary,
                    style = byte_Typography.body2,
                    textAlign = TextAlign.Center
                )
            }

            else -> {
                Box(Modifier.padding(5.dp)) {
                    // Shows the active reward in full and passes the view model along for its
                    // actions.
                    ByteProRewardDetailUi(reward, viewModel)
                }
            }
        }
        // grid of rewards
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            Modifier.fillMaxWidth(),
            contentPadding =
            PaddingValues(
                4.sdp,
                12.sdp,
                4.sdp,
                12.sdp
            )
        ) {
            // One grid cell per reward index. ByteProScreenUiContentRewardItem gets the whole list
            // and the view model and returns a lambda, which is called with the grid item scope
            // and the index. With three fixed columns, 7 rewards make 3 rows and the last row has
            // one cell.
            items(rewardUiStates.size) { ByteProScreenUiContentRewardItem(rewardUiStates, viewModel).invoke(this, it) }
        }
    }
}

/**
 * A bullet-list row: a small dot followed by one line of black body text.
 */
@Composable
fun ByteProPackageDetailRow(text: String) {
    Box(Modifier.fillMaxWidth()) {
        Row(
            Modifier
                .fillMaxWidth()
                .align(Alignment.Center), Arrangement.Start, Alignment.Top
        ) {
            // An empty Spacer with a circular primary-colour background draws a 4.sdp dot, with
            // 5.sdp of padding around it, as the bullet.
            Spacer(
                Modifier
                    .align(Alignment.CenterVertically)
                    .padding(5.sdp)
                    .size(4.sdp)
                    .background(theme_light_primary, CircleShape)
            )
            // The vertical padding sets the row's height, and the centre alignment keeps the dot
            // level with the text.
            Text(
                text,
                modifier = Modifier.padding(horizontal = 2.sdp, vertical = 5.sdp)
                    .align(Alignment.CenterVertically),
                fontSize = 10.ssp,
                color = Color.Black,
                style = byte_Typography.body1,
            )
        }
    }
}
