/*
 * Shows one plan's details and a single action button, then reports the user's choice to the
 * previous screen through a ResultBackNavigator. The plan arrives as a JSON string and is parsed
 * once into a ByteProReward. RewardsViewModel supplies the details list, the button label and the
 * click handling. Its baseUiEvent decides how the screen closes: after an alert whose every exit
 * returns ADD_TO_CART, or directly with the action carried by a ClearRewardFromCart event. The
 * button appears only after the view model's plan list is non-empty.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.CustomAlertDialog
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@HomeNavigationGraph
@Destination
@Composable
fun ByteProRewardDetailScreen(
    destinationsNavigator: DestinationsNavigator,
    rewardJson: String,
    resultNavigator: ResultBackNavigator<ByteProRewardAction>
) {
    val viewModel: RewardsViewModel = koinViewModel()
    // Assigned on every recomposition, so the view model holds the navigator of the current
    // composition.
    viewModel.destinationsNavigator = destinationsNavigator
    // Keyed on the string, so Gson parses once per distinct argument rather than on every
    // recomposition; malformed JSON makes fromJson throw.
    val reward = remember(rewardJson) { Gson().fromJson(rewardJson, ByteProReward::class.java) }
    val rewardsUiState by viewModel.byteProRewardsUIState.collectAsState()
    val baseState by viewModel.baseUiEvent.collectAsState()
    // The dialog is composed, not launched, so it stays on screen for as long as baseUiEvent holds
    // ShowAlertDialog.
    when (val event = baseState) {
        is RewardsUiEvents.ShowAlertDialog -> {
            // Dismissing, confirming and tapping outside all run this one lambda, so any way out
            // of the dialog returns this reward with ADD_TO_CART.
            val added = { resultNavigator.navigateBack(result = ByteProRewardAction(reward, RewardAction.ADD_TO_CART)) }
            CustomAlertDialog(
                onDismissRequest = added,
                confirmText = "Ok",
                dismissText = "Close",
                dialogMessage = event.text,
                onConfirmClick = added
            )
        }

        is RewardsUiEvents.ClearRewardFromCart -> LaunchedEffect(event) {
            // The result is the event's own rewardAction, not one built from the reward parsed
            // here.
            resultNavigator.navigateBack(result = event.rewardAction)
        }

        else -> {
            // do nothing
        }
    }

    BaseScreenComposable(viewModel) {
        Column(Modifier.fillMaxSize()) {
            // The title is the plan's rewardName; back is routed through the view model.
            AppBarr(Modifier, { viewModel.performBack() }, reward.rewardName)
            ByteProRewardDetailUi(reward, viewModel)
            // The weighted spacer takes the leftover height, pushing the button to the bottom of
            // the column.
            Spacer(Modifier.weight(1f))
            // Whether the plan is in the cart is known once the plans are loaded
            if (rewardsUiState.isNotEmpty()) {
                // The label and the click both go through the view model, which decides the action
                // for this reward.
                ActionButton(Modifier, text = viewModel.getRewardActionText(reward)) {
                    viewModel.onClickRewardAction(reward)
                }
            }
        }
    }
}

/** A plan's details (name, fee, minimum order, validity, free deliveries, description) as label / value rows. */
@Composable
fun ByteProRewardDetailUi(reward: ByteProReward, viewModel: RewardsViewModel) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.sdp),
        shape = RoundedCornerShape(10.sdp),
        elevation = 5.dp
    ) {
        Column(Modifier.padding(10.sdp)) {
            // One row per entry: the key on the left and the value pushed to the right by
            // SpaceBetween.
            viewModel.getRewardDetailsAsList(reward).forEach { detail ->
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 3.sdp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = detail.key,
                        color = Color.Black,
                        fontSize = 11.ssp,
                        style = byte_Typography.body1
                    )
                    // A null value leaves the row with only its label; any other value is shown by
                    // toString, so the number 49 appears as "49".
                    detail.value?.let {
                        Text(
                            text = it.toString(),
                            color = theme_light_primary,
                            fontSize = 11.ssp,
                            fontWeight = FontWeight.SemiBold,
                            style = byte_Typography.body1
                        )
                    }
                }
            }
        }
    }
}
