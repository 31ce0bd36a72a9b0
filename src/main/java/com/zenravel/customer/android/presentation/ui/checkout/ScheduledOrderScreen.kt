/*
 * Renders a time-slot picker for scheduled checkout orders, using state from CheckoutVM.
 * ScheduledOrderUi asks the view model for time slots. It then collects the slot response, the
 * business-user flag and the customized configs as Compose state, and filters the slots with a
 * different view-model method depending on the flag. Business users get a column header row and a
 * vertical list through B2bScheduledOrderUi. Other users get a three-column grid through
 * NormalScheduledOrderUi. A tapped slot's string goes back to the previous screen through
 * resultNavigator, and a null or empty slot list shows the configured error message instead.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.domain.models.response.scheduledorder.Slot
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

@HomeNavigationGraph
@Composable
fun ScheduledOrderUi(resultNavigator: ResultBackNavigator<String>) {
    val vm = getViewModel<CheckoutVM>()
    vm.getScheduledTimeSlots()

    // Both flows are read with collectAsState, so a new emission recomposes this function and
    // recomputes the slot list below.
    val scheduledOrder by vm.scheduledSlotList.collectAsState()
    val isBusinessUser by vm.isBusinessUserActive.collectAsState()
    // Business users get getAvailableTimeSlots as returned, which may be null given the safe call
    // further down. Normal users also get filterNotNull, so their list never holds null entries.
    val slots =
        if (isBusinessUser)
            vm.getAvailableTimeSlots(scheduledOrder.scheduledTimeSlots?.slots)
        else vm.getNormalUserAvailableTimeSlots(
            scheduledOrder.scheduledTimeSlots?.slots
        ).filterNotNull()
    val customizedConfigs by vm.customizedSchedulingConfigsUiState.collectAsState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.sdp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            Text(
                text = stringResource(R.string.select_time_slots),
                color = Color.Black,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // The date text is shown only when getFormattedDate returns non-null; otherwise the
            // row keeps just the title. The pattern gives a short month name, a two-digit day and
            // a four-digit year.
            DateUtils.getFormattedDate(DateUtils.getCurrentTime(), "MMM dd, yyyy")?.let { date ->
                Text(
                    text = date,
                    color = theme_light_primary,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.SemiBold,
                    style = byte_Typography.body1
                )
            }
        }

        // The Time, Delivery charge and Ends in headers appear only in business mode; the normal
        // grid has no header row.
        if (isBusinessUser) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 15.sdp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.time),
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )

                Text(
                    text = stringResource(R.string.delivery_charge),
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.SemiBold,
                    style = byte_Typography.body1
                )

                Text(
                    text = stringResource(R.string.ends_in),
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.SemiBold,
                    style = byte_Typography.body1
                )
            }

        }

        // The equality check with true sends both a null list and an empty list to the else
        // branch.
        if (slots?.isNotEmpty() == true) {
            if (isBusinessUser) B2bScheduledOrderUi(
                slotList = slots,
                onClick = {
                    resultNavigator.navigateBack(result = it)
                },
                viewModel = vm,
                scheduledCutOffTime = scheduledOrder.scheduledTimeSlots?.scheduleCutoffTime ?: 0
            )
            else NormalScheduledOrderUi(slotList = slots, onClick = {
                resultNavigator.navigateBack(result = it)
            })
        } else {
            // If the customized configs have not arrived (null), nothing is drawn in the empty
            // case, not even the error text.
            customizedConfigs?.let {
                Text(
                    text = it.no_available_time_slots_error_messsage,
                    modifier = Modifier
                        .padding(vertical = 20.sdp)
                        .align(Alignment.CenterHorizontally),
                    color = Color.Black,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Medium,
                    style = byte_Typography.body1
                )
            }
        }
    }
}

@Composable
fun NormalScheduledOrderUi(slotList: List<Slot>, onClick: (String) -> Unit) {
    // A fixed count of 3 columns fills rows left to right. For example, 7 slots make 3 rows, and
    // the last row holds a single slot.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                top = 10.sdp
            ),
        verticalArrangement = Arrangement.Center,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // With key set to null, items are identified by position, so reordering slotList recreates
        // items instead of moving them. The content type and the item composable both come from
        // helper factories that receive the whole slotList. The composable they return is invoked
        // with the grid item scope and the index.
        items(
            count = slotList.size,
            key = null,
            span = null,
            contentType = NormalScheduledOrderUiSlotContentType(
                NormalScheduledOrderUiNoContentType,
                slotList
            ),
            itemContent = { NormalScheduledOrderUiSlotItem(
                slotList,
                onClick
            )(this, it) }
        )
    }
}

/**
 * Lists business slots one per row. Each item gets the shared callback, the cutoff time and the
 * view model, so rows can read view-model state on their own.
 */
@Composable
fun B2bScheduledOrderUi(
    slotList: List<Slot>,
    onClick: (String) -> Unit,
    viewModel: CheckoutVM,
    scheduledCutOffTime: Int
) {
    LazyColumn(
        modifier = Modifier.padding(
            top = 10.sdp
        ),
    ) {

        // Mirrors the grid's items call with position-based identity and no span. The item factory
        // is called again for each item composition, with the list scope and the index.
        items(
            count = slotList.size,
            key = null,
            contentType = B2bScheduledOrderUiSlotContentType(
                B2bScheduledOrderUiNoContentType,
                slotList
            ),
            itemContent = { B2bScheduledOrderUiSlotItem(
                slotList,
                onClick,
                scheduledCutOffTime,
                viewModel
            )(this, it) }
        )
    }
}
