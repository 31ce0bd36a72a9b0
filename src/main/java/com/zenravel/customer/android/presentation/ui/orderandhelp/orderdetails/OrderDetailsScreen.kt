/*
 * Shows the details of one past order and lets the user go on to rate it. OrderDetailsScreenUi
 * gets the view model from Koin, asks it to load the order for jobId, and watches its event state
 * so that it can move to the rating screen. OrderDetailScreenUiContent reads the view model's
 * order data and loading flag, shows an app bar and a scrolling body, and adds a review button
 * once loading ends. DriverInfo and OrderDetailsInfo draw cards from the first element of the
 * order list. RatingIcon draws one star icon in a given colour.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.OrderRatingScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.getJobTye
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * Registered as a destination in HomeNavigationGraph, so jobId is supplied as a navigation
 * argument when another screen navigates here with an order id.
 */
@HomeNavigationGraph
@Composable
fun OrderDetailsScreenUi(
    destinationsNavigator: DestinationsNavigator,
    jobId: Int
) {
    // koinViewModel resolves the instance from the current ViewModelStoreOwner, so each
    // recomposition gets the same view model and its loaded state.
    val viewModel = koinViewModel<OrderDetailsViewModel>()
    // Asks the view model to fetch the order for this jobId; the results come back through
    // orderDetailsUiState and loading, which the content reads.
    viewModel.callPastOrderDetails(jobId)
    // Held as Compose state, so a new event from the view model recomposes this function and the
    // check below runs against it.
    val uiEvent = viewModel.uiEvent.collectAsState()

            // Consume the rating event once it has been handled
            if(uiEvent.value is OrderDetailsUiEvents.NavigateToOrderRating){

                // Opens the rating screen with no arguments; any order data it needs has to come
                // from the view model, which got it in onReviewClicked.
                destinationsNavigator.navigate(OrderRatingScreenUiDestination())
                // Without this reset the event would still be NavigateToOrderRating on the next
                // recomposition, and the screen would navigate to rating again.
                viewModel.performUiEvent(null)

            }

    // BaseScreenComposable gets the same view model as the content, so any shared screen handling
    // it does works on the same state.
    BaseScreenComposable(viewModel = viewModel) {
        // The id goes in as a string for the title only; back presses go up one step in the
        // navigator rather than to a fixed route.
        OrderDetailScreenUiContent(
            viewModel = viewModel,
            jobId.toString(),
            onBackPress = { destinationsNavigator.navigateUp() },
        )
    }
}

/**
 * Takes the view model, not plain values, because it both reads its flows and calls
 * onReviewClicked on it.
 */
@Composable
fun OrderDetailScreenUiContent(
    viewModel: OrderDetailsViewModel,
    jobId:String,
    onBackPress: () -> Unit,
) {
    // Recomposes whenever the view model publishes new order data; the value is passed on whole to
    // the list item and to the review click.
    val pastOrderData = viewModel.orderDetailsUiState.collectAsState()
    // The same loading state goes to the list item and to the button check below, so both change
    // together when loading ends.
    val loading = viewModel.loading.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // The title is the id appended to a fixed prefix, for example jobId 1234 gives
        // "Order#1234".
        AppBarr(modifier = Modifier, title = "Order#$jobId", onNavigationClick = onBackPress)
        // weight(1f) gives the list all height the bar and button leave, which keeps the review
        // button pinned at the bottom of the column.
        LazyColumn(modifier = Modifier.weight(1f)) {
            // OrderDetailScreenUiContentItem returns a content function, which is called here on
            // the LazyItemScope; the whole body is one lazy item and scrolls as one block.
            item { OrderDetailScreenUiContentItem(loading, pastOrderData)(this) }
        }
        Spacer(modifier = Modifier)
        // The review button is composed only while loading is false, so onReviewClicked is only
        // reachable after the load has finished.
        if(!loading.value) {
            ActionButton(modifier = Modifier, text = stringResource(id = R.string.review)) {
                // Hands the current order list to the view model, which is expected to raise the
                // navigation event watched in OrderDetailsScreenUi.
                viewModel.onReviewClicked(pastOrderData.value)
            }
        }
    }

}

/**
 * The opt-in is needed for the Material Card overload that takes onClick. The list must not be
 * empty, because every value here comes from first(), which throws on an empty list.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DriverInfo(pastOrderData: List<OrderData>) {
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp

    ) {
        Column(
            modifier = Modifier.padding(10.dp), Arrangement.Top, Alignment.Start
        ) {

            Text(
                text = "Delivered By",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 15.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )

            // Only the bottom corners are rounded, at 20dp; the top corners have radius 0.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .clip(RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp))
                    .fillMaxWidth()
                    .padding(
                        10.sdp
                    )
            ) {
                // Coil loads the driver's fleet image. The account drawable is shown while it
                // loads and again if the load fails.
                Image(
                    painter = rememberAsyncImagePainter(
                        model = pastOrderData.first().agentInfo?.fleetImage,
                        placeholder = painterResource(id = R.drawable.account),
                        error = painterResource(id = R.drawable.account)
                    ), contentDescription = "Driver Profile Picture",
                    modifier = Modifier
                        .size(80.dp)
                        .clip(shape = CircleShape)
                        .background(Color.White)
                        .clickable {
                        },
                    contentScale = ContentScale.Crop
                )

                Column(
                    modifier = Modifier.padding(10.sdp), Arrangement.Top, Alignment.Start
                ) {
                    // orEmpty turns a missing first or last name, or missing agentInfo, into an
                    // empty string, so no agent gives a single space rather than "null".
                    Text(
                        text = pastOrderData.first().agentInfo?.firstName.orEmpty() + " " + pastOrderData.first().agentInfo?.lastName.orEmpty(),
                        modifier = Modifier.padding(bottom = 10.dp),
                        color = Color.Black,
                        style = byte_Typography.body1
                    )
                    // DriverInfoRatingStars builds the row's items from the same order list; the
                    // stars sit under the driver's name.
                    LazyRow(content = DriverInfoRatingStars(pastOrderData))
                }

            }
        }
    }

}

/**
 * Draws two sibling cards, a price summary and order facts, with no wrapper of its own, so the
 * caller's layout decides how they are placed. It needs a non-empty list, since first() throws on
 * an empty one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OrderDetailsInfo(pastOrderData: List<OrderData>) {
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp

    ) {
        Column(
            modifier = Modifier.padding(10.dp), Arrangement.Top, Alignment.Start
        ) {

            Text(
                text = "Order Summary",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 15.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 5.sdp)
            ) {
                // The names and the prices are built as two separate columns over the same
                // orderDetails list in the same order, so the nth name lines up with the nth
                // price. A null list leaves both columns empty.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    pastOrderData.first().orderDetails?.let { orderDetails ->
                        for(item in orderDetails){
                            Text(
                                text = "${item?.product?.productName}",
                                modifier = Modifier,
                                color = Color.Black,
                                fontSize = 12.ssp,
                                fontWeight = FontWeight.Bold,
                                style = byte_Typography.body1
                            )
                        }
                    }
                }
                // The weighted spacer takes the free width, pushing the price column to the right
                // edge of the card; the same pattern puts each value below on the right.
                Spacer(modifier = Modifier.weight(1f))
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                    modifier = Modifier
                ) {
                    pastOrderData.first().orderDetails?.let { orderDetails ->
                        for(item in orderDetails) {
                            Text(
                                text = "PKR${item?.product?.totalPrice}",
                                modifier = Modifier,
                                color = Color.Black,
                                fontSize = 12.ssp,
                                style = byte_Typography.body1
                            )
                        }
                    }
                }

            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "Subtotal",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The subtotal shows orderAmount as it comes from the response; nothing here sums
                // the item prices.
                Text(
                    text = "PKR${pastOrderData.first().orderAmount}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "GST",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // GST is the cash and digital parts added together, with a missing part counted as
                // 0.0. For example gstCash 12.5 and gstDigital null give "PKR12.5"; both null give
                // "PKR0.0".
                Text(
                    text = "PKR${(pastOrderData.first().gstCash ?: 0.0) + (pastOrderData.first().gstDigital ?: 0.0)}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "Delivery Charge",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The delivery charge and the total below both come straight from the response;
                // the total is not computed from subtotal, GST and delivery here.
                Text(
                    text = "PKR${pastOrderData.first().deliveryCharge}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "Total",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "PKR${pastOrderData.first().totalAmount}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
        }
    }

    // The second card holds descriptive fields and is drawn right after the summary card, with the
    // same padding, shape and elevation.
    Card(
        onClick = {},
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp

    ) {
        Column(
            modifier = Modifier.padding(10.dp), Arrangement.Top, Alignment.Start
        ) {

            Text(
                text = "Order Details",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = Color.Black,
                fontSize = 15.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "Delivery From",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${pastOrderData.first().merchantName}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
            }
            // fillMaxWidth on this row lets the spacer push the status text to the far edge of the
            // card.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
                    .padding(bottom = 3.sdp)
                    .fillMaxWidth()

            ) {
                Text(
                    text = "Status",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The status text comes from the getJobTye extension on OrderData and is coloured
                // with the theme's primary colour, unlike the black values in the other rows.
                Text(
                    text = pastOrderData.first().getJobTye(),
                    modifier = Modifier,
                    color = theme_light_primary,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 3.sdp)
            ) {
                Text(
                    text = "Payment Mode",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = "${pastOrderData.first().paymentName}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(bottom = 5.sdp)
            ) {
                Text(
                    text = "Order Time",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The delivery date and time are shown as the raw string from the model, with no
                // formatting applied here.
                Text(
                    text = "${pastOrderData.first().jobDeliveryDatetime}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            // The address label and its value sit in separate rows, so a long address starts on
            // its own line and can wrap across the card's width.
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
            ) {
                Text(
                    text = "Address",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier
            ) {
                Text(
                    text = "${pastOrderData.first().jobPickupAddress}",
                    modifier = Modifier,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
        }
    }
}

/**
 * The tint recolours the star drawable, so the caller decides by the colour passed in whether a
 * star shows as filled or empty.
 */
@Composable
fun RatingIcon(color: Color) {
    Icon(
        painter = painterResource(R.drawable.star__1_),
        contentDescription = "Rating",
        modifier = Modifier.size(20.dp),
        tint= color
    )
}
