/*
 * Given a shared list of reward UI states and the rewards view model, invoke reads the state at
 * the grid index and builds the card from that state's color, label and reward. Description lines
 * come from the view model on every composition, and a tap on the card is sent back to the view
 * model with the same reward.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.utils.Utils

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

/**
 * Grid item content: a clickable card showing one reward with its label,
 * name, fee and description rows.
 */
class ByteProScreenUiContentRewardItem(
    private val items: List<RewardUiState>,
    private val viewModel: RewardsViewModel
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun invoke(scope: LazyGridItemScope, index: Int) {
        // index must lie in 0 until items.size; any other value makes items[index] throw
        // IndexOutOfBoundsException.
        val state = items[index]

        // This Card overload takes onClick, which is why the function opts in to
        // ExperimentalMaterialApi; the card fills its grid cell minus 5 dp padding and rounds all
        // corners by 10 sdp.
        Card(
            content = {
                Column(modifier = Modifier.fillMaxSize()) {
                    // The label band takes the state's own color and rounds only its top corners
                    // by 8 sdp, so its lower edge stays square against the rows below.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = state.color,
                                shape = RoundedCornerShape(
                                    topStart = 8.sdp,
                                    topEnd = 8.sdp
                                )
                            )
                    ) {
                        Text(
                            text = state.label,
                            color = Color.White,
                            fontSize = 12.ssp,
                            modifier = Modifier
                                .padding(5.sdp)
                                .align(Alignment.Center),
                            style = byte_Typography.body1,
                            fontWeight = FontWeight.Bold
                        )
                    }
                    // The first padding sits outside the background, leaving a 10 sdp gap above
                    // the tab; the second sits inside it, padding the name within a 90% opaque
                    // primary tab rounded 10 sdp top-end and 2 sdp bottom-end.
                    Text(
                        text = state.reward.rewardName,
                        color = Color.White,
                        fontSize = 12.ssp,
                        modifier = Modifier
                            .padding(top = 10.sdp)
                            .background(
                                color = theme_light_primary.copy(alpha = 0.9f),
                                shape = RoundedCornerShape(
                                    topEnd = 10.sdp,
                                    bottomEnd = 2.sdp
                                )
                            )
                            .padding(horizontal = 10.sdp, vertical = 1.sdp),
                        style = byte_Typography.body1
                    )

                    // planFees is turned into display text by Utils.getAmountWithCurrencyName, so
                    // currency naming comes from that helper.
                    Text(
                        text = Utils.getAmountWithCurrencyName(state.reward.planFees),
                        color = theme_light_primary,
                        fontSize = 10.ssp,
                        modifier = Modifier.padding(5.sdp),
                        style = byte_Typography.body1,
                        fontWeight = FontWeight.SemiBold
                    )

                    // Each string returned by getRewardDescription becomes one
                    // ByteProPackageDetailRow in order; an empty list leaves the card ending at
                    // the fee.
                    viewModel.getRewardDescription(reward = state.reward).forEach { item ->
                        ByteProPackageDetailRow(text = item)
                    }
                }
            },
            modifier = Modifier
                .fillMaxSize()
                .padding(5.dp),
            onClick = {
                viewModel.onClickRewardItem(state.reward)
            },
            shape = RoundedCornerShape(10.sdp),
            elevation = 10.dp
        )
    }
}
