/*
 * Shows tracking for the user's upcoming orders. UpcomingOrderScreenUi resolves
 * UpcomingOrderViewModel, leaves when it emits NavigateToHomeScreen, and wraps
 * UpcomingScreenUiContent. That composable collects the view model's orders, rider details, ETA
 * message and rider-visibility flows once, then pages through the orders, one page each. Every
 * page is built by UpcomingScreenConstraintContent from those shared states. The composables below
 * draw parts such as the ETA header, status steps, order summary, rider card, tracking page and a
 * preparing animation. UpcomingOrderStatus derives a step from the job status and reports the ETA
 * text and rider visibility through callbacks instead of returning them.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Constant
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

@HomeNavigationGraph
@Composable
fun UpcomingOrderScreenUi(
    destinationsNavigator: DestinationsNavigator
) {
    // Koin supplies the view model, and uiEvent is collected so that a new event recomposes this
    // screen.
    val viewModel = koinViewModel<UpcomingOrderViewModel>()
    val uiEvent = viewModel.uiEvent.collectAsState()

    // This check runs during composition: it pops, then clears the event to null so later
    // recompositions do not pop again. NavigateToHomeScreen therefore causes exactly one pop.
    if (uiEvent.value == UpcomingOrderUiEvents.NavigateToHomeScreen) {
        destinationsNavigator.popBackStack()
        viewModel.performUiEvent(null)
    }

    BaseScreenComposable(viewModel = viewModel) {
        UpcomingScreenUiContent(viewModel, onBackPress = { destinationsNavigator.popBackStack() })
    }
}

// One page per active order; the orders' merchants as tabs when there are several.
@OptIn(ExperimentalPagerApi::class)
@Composable
fun UpcomingScreenUiContent(
    viewModel: UpcomingOrderViewModel,
    onBackPress: () -> Unit
) {
    val context = LocalContext.current
    val upcomingOrderData = viewModel.upcomingOrderData.collectAsState()
    val riderDetailsData = viewModel.riderDetailsData.collectAsState()
    val etaMessage = viewModel.etaMessage.collectAsState()
    val showRiderDetails = viewModel.showRiderDetails.collectAsState()
    // The flag is remembered here and passed both to every page and to the summary dialog, so
    // either side can open or close it.
    val showOrderSummaryDialog = remember { mutableStateOf(false) }
    // One pager state is shared by the tabs, the pager and the summary dialog, so all three see
    // the same current page.
    val pagerState = rememberPagerState()
    // Pager scrolling suspends, so tab clicks launch it in this scope, which is cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    Column(modifier = Modifier.fillMaxSize()) {
        AppBarr(modifier = Modifier, onNavigationClick = onBackPress, title = "Order Tracking")
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.sdp),
            horizontalArrangement = Arrangement.End
        ) {
            // Clickable sits after border and before padding, so the whole padded area inside the
            // outline responds to taps.
            Text(
                text = "Get Help",
                modifier = Modifier
                    .border(width = 1.dp, color = theme_light_primary, shape = RoundedCornerShape(5.sdp))
                    .clickable { viewModel.onGetHelpClicked() }
                    .padding(horizontal = 15.sdp, vertical = 5.sdp),
                style = byte_Typography.body1,
                fontWeight = FontWeight.Bold,
                color = Color.Black,
                fontSize = 10.ssp
            )
        }
        // Tabs appear only for two or more orders. Each order is a list whose first item gives the
        // merchant name, so an empty inner list makes first() throw.
        if (upcomingOrderData.value.size > 1) {
            ScrollableTabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = Color.White,
                contentColor = theme_light_primary
            ) {
                // The tab index equals the page index, and a tap scrolls the pager to that page
                // through UpcomingScreenUiContentTabScroll.
                upcomingOrderData.value.forEachIndexed { index, orders ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = {
                            coroutineScope.launch(block = UpcomingScreenUiContentTabScroll(pagerState, index))
                        },
                        text = {
                            Text(text = orders.first().merchantName ?: "", style = byte_Typography.body1, fontSize = 12.ssp)
                        }
                    )
                }
            }
        }
        // There is one page per order, and weight(1f) gives the pager the height left under the
        // bar, the help button and the tabs. With no orders, the count is 0 and no page is drawn.
        HorizontalPager(
            count = upcomingOrderData.value.size,
            state = pagerState,
            modifier = Modifier.weight(1f)
        ) { page ->
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(10.sdp)
            ) {
                // Each page's body comes from UpcomingScreenConstraintContent, built with the page
                // index and the shared states, and it is invoked at once inside this
                // ConstraintLayout.
                UpcomingScreenConstraintContent(
                    this, 0, {}, page, riderDetailsData, upcomingOrderData, showOrderSummaryDialog,
                    viewModel, context, etaMessage, showRiderDetails
                )()
            }
        }
    }
    // The summary dialog is composed after the main column, inside a one-item LazyColumn, and only
    // while the flag is true.
    if (showOrderSummaryDialog.value) {
        LazyColumn {
            item { UpcomingScreenUiContentSummaryDialog(showOrderSummaryDialog, pagerState, upcomingOrderData)(this) }
        }
    }
}

/**
 * Shows the header of an order page: the merchant name, the delivery time passed through
 * DateUtils.getFormattedDateWith12Hr, and the ETA text. Only the first item is read, so data must
 * not be empty. A missing delivery time is passed to the formatter as an empty string.
 */
@Composable
fun EstimatedTimeCard(data: List<UpcomingOrderData>, etaMessage: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 40.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = data.first().merchantName ?: "",
            color = Color.Black,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
        Text(
            text = stringResource(id = R.string.estimated_delivery_time),
            color = Color.Gray,
            fontSize = 11.ssp,
            style = byte_Typography.body1
        )
        Text(
            text = DateUtils.getFormattedDateWith12Hr(data.first().jobDeliveryDatetime ?: ""),
            color = theme_light_primary,
            fontSize = 18.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
        Text(
            text = etaMessage,
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }
}

// The order's step (from its job status): icon and the message shown as the ETA.
private val upcomingOrderSteps = listOf(
    R.drawable.chef__1_ to R.string.order_being_prepared,
    R.drawable.packaging to R.string.order_is_ready,
    R.drawable.fast_delivery to R.string.order_on_its_way,
    R.drawable.arrival to R.string.order_around_the_corner,
)

// Steps up to the order's current one are highlighted; the rider is shown once the order has left.
@Composable
fun UpcomingOrderStatus(
    data: List<UpcomingOrderData>,
    onEtaMessage: (String) -> Unit,
    onRiderDetailsVisibility: (Boolean) -> Unit
) {
    // Maps the first item's job status to a step from 0 to 3. PREPARED gives 1; STARTED,
    // DISPATCHED, DELIVERY_PENDING and PENDING give 2; ARRIVED gives 3; any other value, null
    // included, gives 0. For example, DISPATCHED gives step 2.
    val step = when (data.first().jobStatus) {
        Constant.TaskStatus.PREPARED.value -> 1
        Constant.TaskStatus.STARTED.value, Constant.TaskStatus.DISPATCHED.value,
        Constant.TaskStatus.DELIVERY_PENDING.value, Constant.TaskStatus.PENDING.value -> 2
        Constant.TaskStatus.ARRIVED.value -> 3
        else -> 0
    }
    // The step is always between 0 and 3, which matches the four entries of upcomingOrderSteps, so
    // the lookup stays in range. For example, step 2 selects order_on_its_way.
    val etaMessage = stringResource(id = upcomingOrderSteps[step].second)
    // The callbacks run in an effect keyed on step and message. They fire on the first composition
    // and again only when either value changes, and no state is written during composition itself.
    LaunchedEffect(step, etaMessage) {
        onEtaMessage(etaMessage)
        // Rider details are shown for steps 2 and 3 and hidden for steps 0 and 1.
        onRiderDetailsVisibility(step >= 2)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Icons up to and including the current step are highlighted; step 2 lights the first
        // three and greys the last.
        upcomingOrderSteps.forEachIndexed { index, (icon, _) ->
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.size(30.sdp),
                tint = if (index <= step) theme_light_primary else Color.LightGray
            )
        }
    }
}

// The order's total; its items once opened (in the dialog).
@Composable
fun OrderSummaryInfo(data: UpcomingOrderData, isVisible: Boolean, onOpen: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Order Summary",
                    color = Color.Black,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                // The View link shows only while the list is closed; this card itself offers no
                // way to close it again.
                if (!isVisible) {
                    Text(
                        text = "View",
                        modifier = Modifier.clickable(onClick = onOpen),
                        color = theme_light_primary,
                        fontSize = 12.ssp,
                        fontWeight = FontWeight.Bold,
                        style = byte_Typography.body1
                    )
                }
            }
            if (isVisible) {
                // Each line shows quantity x name and the line's price. Null items or fields fall
                // back to 0 and an empty name, and a null orderDetails list draws no lines.
                data.orderDetails?.forEach { item ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(
                            text = "${item?.product?.quantity ?: 0} x ${item?.product?.productName ?: ""}",
                            color = Color.Black,
                            fontSize = 12.ssp,
                            style = byte_Typography.body1
                        )
                        Spacer(modifier = Modifier.weight(1f))
                        Text(
                            text = Utils.getAmountWithCurrencyName(item?.product?.totalPrice ?: 0.0),
                            color = Color.Black,
                            fontSize = 12.ssp,
                            style = byte_Typography.body1
                        )
                    }
                }
            }
            // The total row is drawn whether or not the list is open, and it shows 0.0 when
            // totalAmount is null.
            Row(modifier = Modifier.fillMaxWidth()) {
                Text(
                    text = "Total",
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = Utils.getAmountWithCurrencyName(data.totalAmount ?: 0.0),
                    color = theme_light_primary,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
            }
        }
    }
}

// The rider's photo, name and phone; the call icon dials the rider.
@Composable
fun RiderDetailsUI(riderDetails: RiderDetails, context: Context) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.sdp),
        shape = RoundedCornerShape(10.dp),
        elevation = 4.sdp
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coil loads fleetImage asynchronously and shows the account drawable while loading
            // and on failure; the photo is cropped into a circle.
            Image(
                painter = rememberAsyncImagePainter(
                    model = riderDetails.fleetImage,
                    placeholder = painterResource(id = R.drawable.account),
                    error = painterResource(id = R.drawable.account)
                ),
                contentDescription = "Rider Profile Picture",
                modifier = Modifier
                    .size(40.sdp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Column(modifier = Modifier.padding(horizontal = 10.sdp)) {
                Text(
                    text = riderDetails.fleetName ?: "",
                    color = Color.Black,
                    fontSize = 13.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
                Text(
                    text = riderDetails.fleetPhone ?: "",
                    color = Color.Gray,
                    fontSize = 11.ssp,
                    style = byte_Typography.body1
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Icon(
                painter = painterResource(id = R.drawable.ic_call),
                contentDescription = "Call Rider",
                modifier = Modifier
                    .size(25.sdp)
                    .clickable {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed. A null phone opens the
                        // dialer with an empty number.
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${riderDetails.fleetPhone.orEmpty()}")))
                    },
                tint = theme_light_primary
            )
            Text(
                text = "Call",
                modifier = Modifier
                    .clickable {
                        // The label launches the same dial intent as the icon, so the two must be
                        // changed together.
                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${riderDetails.fleetPhone.orEmpty()}")))
                    }
                    .padding(start = 5.sdp),
                color = theme_light_primary,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        }
    }
}

@Composable
fun WebViewContent(riderDetails: RiderDetails) {
    // Embeds the rider's tracking page in a full-width WebView that is 250sdp high.
    AndroidView(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.sdp),
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                // A plain WebViewClient keeps followed links inside this view instead of handing
                // them to a browser app.
                webViewClient = WebViewClient()
                // Scripts and DOM storage are enabled for the loaded page.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                // The page is loaded once, when the factory creates the view, and there is no
                // update block, so a later trackingLink is not loaded into it. A null link loads
                // an empty string.
                loadUrl(riderDetails.trackingLink.orEmpty())
            }
        }
    )
}

@Composable
fun PreparingFoodUi() {
    val context = LocalContext.current
    // The loader is given an animated-image decoder: ImageDecoderDecoder on Android 9 (API 28) and
    // above, and GifDecoder below that.
    val imageLoader = ImageLoader.Builder(context)
        .components {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder.Factory())
            } else {
                add(GifDecoder.Factory())
            }
        }
        .build()
    // The raw preparing_food resource is decoded through that loader so that it animates, scaled
    // to fit a full-width box 200sdp high.
    Image(
        painter = rememberAsyncImagePainter(model = R.raw.preparing_food, imageLoader = imageLoader),
        contentDescription = "Preparing Food",
        modifier = Modifier
            .fillMaxWidth()
            .height(200.sdp),
        contentScale = ContentScale.Fit
    )
}
