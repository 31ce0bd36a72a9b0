/*
 * Shows the customer's past orders as a paged list and turns taps into navigation to an order's
 * details screen. The entry composable gets an OrderAndHelpViewModel from Koin and watches its
 * uiEvent state. It passes that same view model down to the list content, which collects the
 * paging items and places them between one leading slot and one trailing slot. Row composables
 * build their click handlers from the view model, so a tap goes back up as a view model event that
 * the entry composable acts on and then clears. The last composable lays out a set of order types
 * as a single-row grid.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.rememberAsyncImagePainter

import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.OrderDetailsScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import org.koin.androidx.compose.koinViewModel

/**
 * Navigation destination in the home graph; the screen body is wrapped in BaseScreenComposable
 * with the same view model instance that the content uses.
 */
@HomeNavigationGraph
@Destination
@Composable
fun OrdersAndHelpUi(
    destinationsNavigator: DestinationsNavigator
) {

    // Resolved from Koin once here and passed down, so events raised by the content reach the
    // uiEvent state read on the next line.
    val viewModel: OrderAndHelpViewModel = koinViewModel()
    val uiEvent = viewModel.uiEvent.collectAsState()

    // Evaluated on every recomposition; only the order-details event is acted on, and any other
    // value, including null, falls through to Unit.
    when (uiEvent.value) {
        is OrderHistoryUiEvents.NavigateToOrderDetails -> {
            // uiEvent.value is a property read through the State interface, so Kotlin cannot
            // smart-cast it and the explicit cast is needed to reach jobId.
            val jobId = (uiEvent.value as OrderHistoryUiEvents.NavigateToOrderDetails).jobId
            destinationsNavigator.navigate(OrderDetailsScreenUiDestination(jobId))
            // Clears the event right after navigating; if it stayed set, the next recomposition
            // would match it again and navigate to the details screen a second time.
            viewModel.performUiEvent(null)
        }

        else -> Unit
    }

    BaseScreenComposable(
        viewModel = viewModel
    ) {
        // The content only receives a plain () -> Unit for back navigation, built here from the
        // navigator.
        OrderAndHelpUiContent(viewModel, OrdersAndHelpUiBackPress(destinationsNavigator))
    }
}

@Composable
fun OrderAndHelpUiContent(
    viewModel: OrderAndHelpViewModel,
    onBackPress: () -> Unit
) {
    // Reading orderList[index] further down also tells paging which position is being shown, and
    // that is what triggers loading of further pages.
    val orderList = viewModel.orderList.collectAsLazyPagingItems()
    var selectedOrderType by remember { mutableStateOf(viewModel.selectedOrderType.value) }

    Column(
        modifier = Modifier
            .fillMaxSize()
    ) {
        AppBarr(
            modifier = Modifier
                .padding(
                    vertical = 5.dp
                )
                .align(alignment = Alignment.CenterHorizontally),
            onNavigationClick = onBackPress,
            title = "Order History"
        )
        // Holds three kinds of slots: one leading item, one item per order position and one
        // trailing item, so 20 orders give 22 list items.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = 10.dp
                ),
            state = rememberLazyListState(),
        ) {
            // The helper returns an item content lambda, which is invoked here with the
            // LazyItemScope receiver.
            item { OrderAndHelpUiContentRefreshItem(orderList)(this) }
            // orderList[it] is nullable, because LazyPagingItems returns null for positions whose
            // data is not loaded, so the row helper receives a possibly null order.
            items(
                count = orderList.itemCount
            ) { OrderAndHelpUiContentOrderItem(viewModel)(this, orderList[it]) }
            // The trailing slot also receives the enclosing ColumnScope as this@Column, because
            // inside the item lambda the implicit receiver is the LazyItemScope.
            item { OrderAndHelpUiContentAppendItem(orderList, this@Column)(this) }
        }
    }

}


/**
 * The Material Card overload that takes onClick is experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PastOrderItemUi(
    productDataList: List<PastOrderData>,
    viewModel: OrderAndHelpViewModel
) {
    // The card-level click uses one fixed handler, while each order inside the card gets its own
    // handlers built from the view model.
    Card(
        onClick = PastOrderItemUiCardClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                5.sdp
            ),
        shape = RoundedCornerShape(5.sdp),
        elevation = 5.dp,
    ) {
        // Emits one details layout per order in the list, each with newly built item and Get Help
        // callbacks bound to the same view model.
        productDataList.forEach {
            PastOrderItemDetailsUi(
                pastOrder = it,
                onItemClick = PastOrderItemUiItemClick(viewModel),
                onGetHelpClicked = PastOrderItemUiGetHelpClick(viewModel)
            )
        }

    }
}

/**
 * Uses ConstraintLayout to place the banner, merchant name, delivery date row, amount and Get Help
 * button through the constraint helpers, each relative to the references it is given.
 */
@Composable
fun PastOrderItemDetailsUi(
    pastOrder: PastOrderData, onItemClick: (PastOrderData) -> Unit, onGetHelpClicked: (PastOrderData) -> Unit
) {
    val context = LocalContext.current
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = 2.sdp,
                bottom = 5.sdp,
            )
            .clickable {
                // A tap anywhere in the layout reports this order; the Get Help text has its own
                // clickable and reports through onGetHelpClicked instead.
                onItemClick(pastOrder)
            }
    ) {
        // Five references, one per constrained child; each helper receives only the references it
        // anchors to, for example the amount is placed from banner and dateTime.
        val (banner, name, dateTime, amount, getHelp) = createRefs()

        // A null bannerImage becomes an empty model string, so the painter is never given a null
        // model.
        Image(
            modifier = Modifier
                .constrainAs(banner, PastOrderItemDetailsUiBannerConstraints)
                .fillMaxWidth(0.3f)
                .clip(
                    RoundedCornerShape(
                        5.sdp
                    )
                )
                .size(80.sdp),
            painter = rememberAsyncImagePainter(
                model = pastOrder.bannerImage ?: ""
            ),
            contentDescription = "",
            contentScale = ContentScale.FillHeight
        )

        // A missing merchant name renders as empty text.
        Text(
            text = pastOrder.merchantName ?: "",
            modifier = Modifier
                .constrainAs(name, PastOrderItemDetailsUiNameConstraints(banner)),
            style = byte_Typography.body1,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            fontSize = 14.ssp
        )

        // Placed from both name and banner, so the date row is positioned relative to the merchant
        // name and the image.
        Row(
            modifier = Modifier
                .constrainAs(dateTime, PastOrderItemDetailsUiDateTimeConstraints(name, banner))
        ) {
            Icon(
                modifier = Modifier
                    .padding(
                        top = 2.sdp
                    )
                    .size(
                        10.sdp
                    )
                    .align(Alignment.CenterVertically),
                painter = rememberAsyncImagePainter(
                    model = R.drawable.clock,
                ),
                contentDescription = null,
                tint = theme_light_primary


            )

            // A missing delivery time is passed to DateUtils.parseDateAs as an empty string, and
            // its result is shown through toString().
            Text(
                text = DateUtils.parseDateAs(pastOrder.jobDeliveryDatetime ?: "").toString(),
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(
                        start = 4.sdp
                    ),
                style = byte_Typography.body1,
                fontWeight = FontWeight.Medium,
                color = Color.Black,
                fontSize = 10.ssp
            )
        }
        // A null totalAmount is formatted as 0.0, so an order without a total still shows an
        // amount string.
        Text(
            text = Utils.getAmountWithCurrencyName(pastOrder.totalAmount ?: 0.0),
            modifier = Modifier
                .constrainAs(amount, PastOrderItemDetailsUiAmountConstraints(banner, dateTime))
                .padding(
                    start = 4.sdp
                ),
            style = byte_Typography.body1,
            fontWeight = FontWeight.Bold,
            color = theme_light_primary,
            fontSize = 12.ssp
        )
        Row(
            modifier = Modifier
                .constrainAs(getHelp, PastOrderItemDetailsUiGetHelpConstraints(amount)),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            // The border comes before the padding in the modifier chain, so it is drawn around the
            // padded area and the 15 by 5 sdp gap sits inside the outline.
            Text(
                text = "Get Help",
                modifier = Modifier
                    .border(
                        width = 1.dp,
                        color = theme_light_primary,
                        shape = RoundedCornerShape(5.sdp)
                    )
                    .padding(
                        horizontal = 15.sdp,
                        vertical = 5.sdp
                    )
                    .clickable(
                        onClick = PastOrderItemDetailsUiGetHelpClick(onGetHelpClicked, pastOrder)
                    ),
                style = byte_Typography.body1,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                fontSize = 10.ssp,
                textAlign = TextAlign.Center
            )
        }

    }
}

/**
 * Shows order types in a grid whose column count equals the number of types, so they all share one
 * row; walletTypes must not be empty, because GridCells.Fixed requires a positive count.
 */
@Composable
fun OrderTypeUi(
    selectedWallet: OrderTypeUi,
    walletTypes: List<OrderTypeUi>,
    onClick: (OrderTypeUi) -> Unit
) {

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        shape = RoundedCornerShape(5.sdp),
        elevation = 4.dp
    ) {
        // Cell content comes from OrderTypeUiGridContent, which receives the full list, the
        // current selection and the click callback.
        LazyVerticalGrid(
            modifier = Modifier.fillMaxWidth(),
            columns = GridCells.Fixed(walletTypes.size),
            horizontalArrangement = Arrangement.SpaceBetween,
            content = OrderTypeUiGridContent(walletTypes, selectedWallet, onClick, 0)
        )
    }
}
