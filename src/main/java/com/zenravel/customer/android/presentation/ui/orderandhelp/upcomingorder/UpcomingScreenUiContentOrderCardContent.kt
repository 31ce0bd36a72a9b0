package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import android.content.Context

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails

internal class UpcomingScreenUiContentOrderCardContent(
    private val page: Int,
    private val showOrderSummaryDialog: MutableState<Boolean>,
    private val viewModel: UpcomingOrderViewModel,
    private val context: Context,
    private val upcomingOrderData: State<List<List<UpcomingOrderData>>>,
    private val etaMessage: State<String>,
    private val showRiderDetails: State<Boolean>,
    private val riderDetailsData: State<RiderDetails>
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .padding(horizontal = 10.dp, vertical = 10.dp)
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // page must be a valid index into the outer list, and that page's inner list must not
            // be empty, because first() is called on it below.
            EstimatedTimeCard(upcomingOrderData.value[page], etaMessage.value)

            Spacer(modifier = Modifier.padding(10.dp))

            UpcomingOrderStatus(
                upcomingOrderData.value[page],
                { viewModel.updateEtaMessage(it) },
                { viewModel.setVisibilityRiderDetails(it) }
            )
            // The inline summary is shown only while the dialog is closed, so the same summary
            // never appears twice at once.
            if (!showOrderSummaryDialog.value) {
                OrderSummaryInfo(
                    upcomingOrderData.value[page].first(),
                    showOrderSummaryDialog.value,
                    remember(showOrderSummaryDialog) {
                        { showOrderSummaryDialog.value = true }
                    }
                )
            }
            // The rider details request is made during composition, so it runs again on every
            // recomposition while this flag stays true.
            if (showRiderDetails.value) {
                viewModel.callUpcomingRiderDetails(upcomingOrderData.value[page].first().jobId)
                RiderDetailsUI(riderDetailsData.value, context)
            }
        }
    }
}
