/*
 * Builds the restaurants home screen. HomeScreenUi is the start destination of the home navigation
 * graph: it gets HomeViewModel from Koin, turns the view model's one-shot UI events into
 * navigation, and applies address results sent back by the address screens. HomeScreenContent
 * collects the view model's flows. It picks business or regular restaurant lists by isB2bEnable,
 * and pickup or delivery lists, banners and addresses by isPickUpModeSelected. It then lays out
 * the top bar, the restaurant list, the upcoming-orders card and the checkout bar. The remaining
 * composables are building blocks: address selector, business toggle, mode chips, auto-scrolling
 * banner pager with dots, restaurant card and small labels. Click handlers are small classes that
 * hold only the values they need.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_green
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.CustomAlertDialog
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.FeedbackScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrdersAndHelpUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PickupAddressScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ReferWebViewScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.SearchScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.UpcomingOrderScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.banner.BannerData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.domain.models.response.userdata.getValidityTextForB2b
import com.zenravel.customer.firebase.models.b2bconfigs.B2bConfigs
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.delay
import org.koin.androidx.compose.koinViewModel

/**
 * Pause between automatic banner advances in BannerView: one page every 3 seconds.
 */
private const val BANNER_AUTO_SCROLL_MILLIS = 3000L

/**
 * Start destination of the home graph, the same destination HomeScreenScaffoldContent uses as
 * startRoute. The two ResultRecipient parameters receive what the address and pickup address
 * screens return when they are popped.
 */
@HomeNavigationGraph(start = true)
@Destination
@Composable
fun HomeScreenUi(
    destinationsNavigator: DestinationsNavigator,
    onAddressResult: ResultRecipient<AddressScreenDestination, LocationDetails>,
    onPickupAddressResult: ResultRecipient<PickupAddressScreenUiDestination, LocationDetails?>,
) {
    // Koin ties the view model to the current view model store owner, so the instance, and the
    // state it holds, outlives trips to screens opened on top of this one.
    val viewModel = koinViewModel<HomeViewModel>()
    // Asked again each time the screen shows: the cart and orders change on the screens it opens
    LaunchedEffect(Unit) {
        viewModel.getCartData()
        viewModel.upcomingOrder()
    }
    // Setting the mode happens before storing the address in both handlers. A cancelled result
    // changes nothing.
    onAddressResult.onNavResult { result ->
        if (result is NavResult.Value) {
            viewModel.setIsPickUpModeSelected(false)
            viewModel.setSelectedAddress(result.value)
        }
    }
    // The pickup screen can return null. A null value is ignored, which keeps the current mode and
    // address.
    onPickupAddressResult.onNavResult { result ->
        if (result is NavResult.Value) {
            result.value?.let {
                viewModel.setIsPickUpModeSelected(true)
                viewModel.setSelectedAddress(it)
            }
        }
    }
    // uiEvent is handled as a one-shot signal: each non-null value causes one navigation and is
    // then cleared below.
    val event = viewModel.uiEvent.collectAsState().value
    // Each event maps to exactly one destination. The catalogue and bottom-sheet events carry the
    // values their destinations need.
    when (event) {
        HomeUIEvents.NavigateToPickupAddressScreen -> destinationsNavigator.navigate(PickupAddressScreenUiDestination)
        HomeUIEvents.NavigateToAddressScreen -> destinationsNavigator.navigate(AddressScreenDestination)
        is HomeUIEvents.NavigateToCatalogueScreen -> destinationsNavigator.navigate(
            CatalogueScreenUiDestination(
                vrUserId = event.storefrontUserId,
                parentCategoryId = event.parentCategoryId,
                storeFrontName = event.storefrontStoreName
            )
        )
        HomeUIEvents.NavigateToOrderAndHelpUI -> destinationsNavigator.navigate(OrdersAndHelpUiDestination)
        HomeUIEvents.NavigateToFeedbackScreen -> destinationsNavigator.navigate(FeedbackScreenUiDestination)
        HomeUIEvents.NavigateToUpcomingOrderScreen -> destinationsNavigator.navigate(UpcomingOrderScreenUiDestination)
        HomeUIEvents.NavigateToCheckoutScreen -> destinationsNavigator.navigate(CheckoutScreenDestination)
        is HomeUIEvents.NavigateToBottomSheet -> destinationsNavigator.navigate(
            CustomAlertBottomSheetDestination(alertText = event.alertText, isSingleButton = event.isSingleButton)
        )
        HomeUIEvents.NavigateToSearchScreen -> destinationsNavigator.navigate(SearchScreenUiDestination)
        // The refer URL is read from the view model at the moment of navigation, not when the
        // event was posted.
        HomeUIEvents.NavigateToReferWebviewScreen -> destinationsNavigator.navigate(
            ReferWebViewScreenDestination(url = viewModel.getReferABusinessUrl())
        )
        null -> {}
    }
    // Clearing the event right after handling it stops a later recomposition from navigating to
    // the same screen again.
    if (event != null) {
        viewModel.performUiEvent(null)
    }
    BaseScreenComposable(viewModel = viewModel) {
        HomeScreenContent(viewModel)
    }
}

/**
 * Shows the home screen body. Every flow is collected here, so a change in any of them recomposes
 * this function and passes new values down.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContent(viewModel: HomeViewModel) {
    val isPickUpModeSelected = viewModel.isPickUpModeSelected.collectAsState()
    val isB2bEnable = viewModel.isB2bEnable.collectAsState()
    val isPickUpModeActiveForB2b = viewModel.isPickUpModeActiveForB2b.collectAsState()
    val pickupVrList = viewModel.pickupVrList.collectAsState()
    val deliveryVrList = viewModel.deliveryVrList.collectAsState()
    val b2bPickupVrList = viewModel.b2bPickupVrList.collectAsState()
    val b2bDeliveryVrList = viewModel.b2bDeliveryVrList.collectAsState()
    // derivedStateOf inside remember keeps one derived object that updates when the business flag
    // or either source list changes. Example: with isB2bEnable true, b2bPickupVrList is used.
    val pickUpListVr = remember {
        derivedStateOf { if (isB2bEnable.value) b2bPickupVrList.value else pickupVrList.value }
    }
    // Same choice for delivery: the business list when isB2bEnable is true, the regular list
    // otherwise.
    val deliveryListVr = remember {
        derivedStateOf { if (isB2bEnable.value) b2bDeliveryVrList.value else deliveryVrList.value }
    }
    val selectedPickupAddressDetails = viewModel.selectedPickupAddressDetails.collectAsState()
    val selectedDeliveryAddressDetails = viewModel.selectedDeliveryAddressDetails.collectAsState()
    val pickupBannerList = viewModel.pickupBannerList.collectAsState()
    val deliveryBannerList = viewModel.deliveryBannerList.collectAsState()
    val isStorefrontsFetched = viewModel.isStorefrontsFetched.collectAsState()
    val b2bConfigs = viewModel.b2bConfigsUiState.collectAsState()
    val cartList = viewModel.cartData.collectAsState()
    val upcomingOrders = viewModel.upcomingOrderUiState.collectAsState()
    val enableTrackingUi = viewModel.enableTrackingUi.collectAsState()
    // Search text lives only in this composition, so it resets once HomeScreenContent leaves
    // composition.
    val searchText = remember { mutableStateOf("") }
    val pagerState = rememberPagerState()

    // Two separate switches select the restaurants shown: business mode inside the derived states,
    // and pickup mode here. Example: business on and pickup off gives b2bDeliveryVrList.
    val vrList = if (isPickUpModeSelected.value) pickUpListVr.value else deliveryListVr.value
    // A missing response or missing banner data becomes an empty list, so callers never get null.
    val bannerList = (if (isPickUpModeSelected.value) pickupBannerList.value else deliveryBannerList.value)
        .data?.bannerData.orEmpty()
    val selectedAddress =
        if (isPickUpModeSelected.value) selectedPickupAddressDetails.value else selectedDeliveryAddressDetails.value

    Column(modifier = Modifier.fillMaxSize()) {
        // The location text is the address if it is not blank, otherwise the label, otherwise
        // empty. AddressSelectionUi then shows the select-location string for a blank value.
        HomeScreenTopBar(
            openAddressScreen = HomeScreenContentAddressClick(viewModel, isPickUpModeSelected),
            currentLocation = selectedAddress.address?.takeUnless { it.isBlank() } ?: selectedAddress.label.orEmpty(),
            isPickup = isPickUpModeSelected.value,
            restaurantsViewModel = viewModel,
            showAlert = { isBusiness -> viewModel.setBusinessAccountMode(isBusiness) },
            b2bConfigsUiState = b2bConfigs,
            showSearchBar = true,
            onSearchClick = HomeScreenContentSearchClick(viewModel),
            searchText = searchText,
            businessToggleState = isB2bEnable
        )
        // weight(1f) gives the list all the height that remains, so the tracking card and checkout
        // bar below it stay visible. A null vendorDetails is replaced by an empty VendorDetails
        // before being passed in.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            content = HomeScreenContentListItems(
                vrList,
                bannerList,
                viewModel,
                isB2bEnable,
                isPickUpModeActiveForB2b,
                pickUpListVr,
                selectedPickupAddressDetails,
                deliveryListVr,
                selectedDeliveryAddressDetails,
                isPickUpModeSelected,
                pagerState,
                isStorefrontsFetched,
                viewModel.userData.vendorDetails ?: VendorDetails(),
                b2bConfigs
            )
        )
        // The tracking card appears only when tracking is enabled and there is at least one
        // upcoming order.
        if (enableTrackingUi.value && upcomingOrders.value.isNotEmpty()) {
            Card(
                onClick = HomeScreenContentUpcomingOrdersClick(viewModel),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 5.sdp, vertical = 5.sdp),
                shape = RoundedCornerShape(5.sdp),
                backgroundColor = Color.White,
                elevation = 5.dp
            ) {
                Row(
                    modifier = Modifier.padding(10.sdp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.arrival),
                        contentDescription = "",
                        modifier = Modifier.size(20.sdp),
                        tint = theme_light_primary
                    )
                    // The plural resource uses the order count both to pick the singular or plural
                    // form and as the number shown, for example 1 versus 3 orders.
                    Text(
                        text = pluralStringResource(
                            R.plurals.number_of_upcoming_orders,
                            upcomingOrders.value.size,
                            upcomingOrders.value.size
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.sdp),
                        fontSize = 14.ssp,
                        fontWeight = FontWeight.Bold,
                        style = byte_Typography.body1
                    )
                    Icon(
                        painter = painterResource(id = R.drawable.right_arrow),
                        contentDescription = "",
                        modifier = Modifier.size(14.sdp)
                    )
                }
            }
        }
        // The checkout bar is shown only while the cart has items. Its click handler gets the
        // delivery list and the cart state.
        if (cartList.value.isNotEmpty()) {
            HomeBottomCheckOutUi(
                viewModel = viewModel,
                onClick = HomeScreenContentCheckOutClick(viewModel, deliveryListVr, cartList)
            )
        }
    }
}

/**
 * Top bar in the primary color. The placement of its children is defined in
 * HomeScreenTopBarConstraintContent, which is built with this ConstraintLayout scope and invoked
 * right away.
 */
@Composable
fun HomeScreenTopBar(
    openAddressScreen: () -> Unit,
    currentLocation: String,
    isPickup: Boolean,
    restaurantsViewModel: HomeViewModel,
    showAlert: (Boolean) -> Unit,
    b2bConfigsUiState: State<B2bConfigs>,
    showSearchBar: Boolean,
    onSearchClick: () -> Unit,
    searchText: MutableState<String>,
    businessToggleState: State<Boolean>
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .background(theme_light_primary)
            .padding(10.sdp)
    ) {
        HomeScreenTopBarConstraintContent(
            this,
            {},
            openAddressScreen,
            currentLocation,
            isPickup,
            restaurantsViewModel,
            showAlert,
            b2bConfigsUiState,
            showSearchBar,
            onSearchClick,
            searchText,
            businessToggleState
        )()
    }
}

/**
 * Address selector: the whole column is clickable and opens the address screen. The caption reads
 * pickup-from or deliver-to according to isPickup.
 */
@Composable
fun AddressSelectionUi(
    modifier: Modifier,
    openAddressScreen: () -> Unit,
    currentLocation: String,
    isPickup: Boolean
) {
    Column(modifier = modifier.clickable(onClick = openAddressScreen)) {
        Text(
            text = stringResource(id = if (isPickup) R.string.pickup_from else R.string.deliver_to),
            color = Color.White,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                painter = painterResource(id = R.drawable.pin),
                contentDescription = "",
                modifier = Modifier.size(14.sdp),
                tint = Color.White
            )
            // A blank location shows the select-location prompt instead. Long addresses are cut to
            // one line, at most 200 sdp wide, ending in an ellipsis.
            Text(
                text = currentLocation.ifBlank { stringResource(id = R.string.select_location) },
                modifier = Modifier
                    .widthIn(max = 200.sdp)
                    .padding(horizontal = 4.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = byte_Typography.body1
            )
            Icon(
                imageVector = Icons.Default.KeyboardArrowDown,
                contentDescription = "",
                tint = Color.White
            )
        }
    }
}

/** The Business / Personal switch of a business user; leaving a mode with a cart asks to clear it first. */
@Composable
fun BusinessToggleUi(
    modifier: Modifier,
    viewModel: HomeViewModel,
    showAlertDialog: (Boolean) -> Unit,
    onClearCartAlertDialog: (Boolean) -> Unit
) {
    // Nothing is drawn unless vendorDetails is present and marks a business user.
    if (viewModel.userData.vendorDetails?.businessUser != true) return
    val switchValue by viewModel.isB2bEnable.collectAsState()
    val cartData by viewModel.cartData.collectAsState()
    // The dialog flag is local to this composable. It is cleared by dismissing or confirming the
    // dialog.
    var showClearCartAlertDialog by remember { mutableStateOf(false) }
    // checked follows isB2bEnable from the view model, so the switch moves only after the view
    // model changes that value. With a non-empty cart, a tap opens the clear-cart dialog instead
    // of calling showAlertDialog.
    Switch(
        checked = switchValue,
        onCheckedChange = if (cartData.isEmpty()) {
            BusinessToggleUiCheckedChange(showAlertDialog)
        } else {
            { showClearCartAlertDialog = true }
        },
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = Color.White,
            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = Color.LightGray
        )
    )
    if (showClearCartAlertDialog) {
        // switchValue is the mode at the time the dialog is composed, and it is what the confirm
        // action passes to onClearCartAlertDialog.
        val clearCartAndSwitch = BusinessToggleUiClearCartConfirm(onClearCartAlertDialog, switchValue)
        // Confirming hides the dialog and then runs the clear-cart action. Dismissing only hides
        // it.
        CustomAlertDialog(
            onDismissRequest = { showClearCartAlertDialog = false },
            confirmText = "Yes",
            dismissText = "No",
            dialogMessage = stringResource(id = R.string.do_you_want_to_clear_your_cart),
            onConfirmClick = {
                showClearCartAlertDialog = false
                clearCartAndSwitch()
            }
        )
    }
}

/**
 * Delivery and Pickup chips. The selected chip has a primary background and white text; the other
 * is white with black text.
 */
@Composable
fun DeliveryOrPickupUi(
    modifier: Modifier,
    onDeliveryOrPickupItemClicked: (String) -> Unit,
    isPickUpModeSelected: Boolean,
    isB2BEnable: Boolean,
    isPickUpModeActiveForB2B: Boolean
) {
    // remember is keyed on isPickUpModeSelected, so the local choice resets to the view model's
    // mode whenever that flag changes. Between changes it moves only as
    // DeliveryOrPickupUiOptionClick allows.
    var selectedOption by remember(isPickUpModeSelected) {
        mutableStateOf(if (isPickUpModeSelected) "Pickup" else "Delivery")
    }
    // Each label serves as the displayed text, the inline-content id and the value passed to the
    // click callback, so all three must stay the same.
    val options = listOf("Delivery" to R.drawable.ic_home_delivery_small, "Pickup" to R.drawable.ic_pickup_active)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 10.sdp),
        horizontalArrangement = Arrangement.spacedBy(10.sdp)
    ) {
        options.forEach { (text, icon) ->
            val isSelected = text == selectedOption
            val contentColor = if (isSelected) Color.White else Color.Black
            Text(
                text = buildAnnotatedString {
                    // The icon placeholder comes before the label, and its id matches the key in
                    // the inlineContent map below. Because the placeholder is sized in ssp, the
                    // icon scales with the font size.
                    appendInlineContent(text, text)
                    append(" $text")
                },
                inlineContent = mapOf(
                    text to InlineTextContent(
                        Placeholder(14.ssp, 14.ssp, PlaceholderVerticalAlign.Center)
                    ) { DeliveryOrPickupUiOptionIcon(icon, contentColor)(it) }
                ),
                modifier = Modifier
                    .background(
                        if (isSelected) theme_light_primary else Color.White,
                        RoundedCornerShape(20.dp)
                    )
                    .clickable(
                        onClick = DeliveryOrPickupUiOptionClick(
                            onDeliveryOrPickupItemClicked,
                            text,
                            isB2BEnable,
                            isPickUpModeActiveForB2B
                        ) { selectedOption = it }
                    )
                    .padding(horizontal = 12.sdp, vertical = 6.sdp),
                color = contentColor,
                fontSize = 14.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
        }
    }
}

/**
 * Banner carousel that advances one page every 3 seconds and wraps from the last page back to the
 * first. Tapping a page reports that page's banner.
 */
@OptIn(ExperimentalPagerApi::class, ExperimentalMaterialApi::class)
@Composable
fun BannerView(
    bannerList: List<BannerData>,
    pagerState: PagerState,
    onBannerItemClicked: (BannerData) -> Unit
) {
    // Target page for the automatic scroll. It starts at 0, and writing it triggers the scroll
    // effect below.
    val currentPage = remember { mutableStateOf(0) }
    // Keyed on the target page and on the handler instance. When a key changes, the effect
    // restarts and animates the pager to the target.
    LaunchedEffect(currentPage.value, BannerViewScrollToPage(pagerState, currentPage))
    // Keyed on bannerList, so a new list restarts the timer and the loop runs as long as that list
    // stays in composition.
    LaunchedEffect(bannerList) {
        while (true) {
            delay(BANNER_AUTO_SCROLL_MILLIS)
            // Counting from the pager's current page keeps manual swipes in the count. Example:
            // with 4 banners on page 3, (3 + 1) % 4 = 0 returns to the first banner.
            currentPage.value = (pagerState.currentPage + 1) % bannerList.size
        }
    }
    // One page per banner, 140 sdp tall. Each card's click handler is bound to its own page index.
    HorizontalPager(
        count = bannerList.size,
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(140.sdp)
    ) { page ->
        Card(
            onClick = BannerViewPageClick(onBannerItemClicked, bannerList, page),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 10.sdp, vertical = 5.sdp),
            shape = RoundedCornerShape(10.sdp)
        ) { BannerViewPageImage(bannerList, page)() }
    }
}

/**
 * The dot row is centered, and the selected dot follows pagerState.currentPage, so it tracks both
 * swipes and automatic scrolling.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun DotsView(bannerList: List<BannerData>, pagerState: PagerState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.sdp),
        horizontalArrangement = Arrangement.Center
    ) {
        DotsIndicator(totalDots = bannerList.size, selectedIndex = pagerState.currentPage)
    }
}

/**
 * One LazyRow item per dot. wrapContentWidth lets the surrounding Row center the indicator.
 */
@Composable
fun DotsIndicator(totalDots: Int, selectedIndex: Int) {
    LazyRow(modifier = Modifier.wrapContentWidth()) {
        items(totalDots) { index ->
            DotsIndicatorDot(selectedIndex, totalDots)(this, index)
        }
    }
}

/**
 * Bold black section heading with the same horizontal padding as the cards around it.
 */
@Composable
fun LabelView(text: String) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 10.sdp, vertical = 5.sdp),
        color = Color.Black,
        fontSize = 16.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
}

/** Shown in delivery mode when no restaurant delivers to the selected address. */
@Composable
fun LahoreGeoFenceUi(onClick: () -> Unit, geofenceImageUrl: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The bundled drawable is shown while loading, on error and when the URL is null, so an
        // image always appears.
        AsyncImage(
            model = geofenceImageUrl,
            contentDescription = "Delivery area",
            modifier = Modifier
                .fillMaxWidth()
                .height(250.sdp),
            placeholder = painterResource(id = R.drawable.lahore_geofence_updated),
            error = painterResource(id = R.drawable.lahore_geofence_updated),
            fallback = painterResource(id = R.drawable.lahore_geofence_updated)
        )
        // The message joins fixed text with the area name from resources.
        Text(
            text = "We don't deliver to this location yet. We are serving selected areas of " +
                stringResource(id = R.string.lahore_geo_fence) + ".",
            modifier = Modifier.padding(10.sdp),
            textAlign = TextAlign.Center,
            fontSize = 14.ssp,
            style = byte_Typography.body1
        )
        // The button calls onClick so the user can choose another location.
        ActionButton(modifier = Modifier, text = stringResource(id = R.string.select_location), onClick = onClick)
    }
}

/**
 * Card showing a business user's remaining wallet credit and, when asked for, the remaining order
 * count. A null vendorDetails shows an amount of 0.0 and 0 orders and leaves out the validity
 * text.
 */
@Composable
fun BusinessCreditsOrdersRemainingUi(vendorDetails: VendorDetails?, showOrdersRemainingUi: Boolean) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        shape = RoundedCornerShape(10.sdp),
        backgroundColor = theme_light_primary,
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.padding(10.sdp)) {
            // The amount is formatted by Utils.getAmountWithCurrencyName. The validity text uses
            // businessOrderAmountValidity, with empty text when it is null.
            Text(
                text = "${stringResource(id = R.string.business_text)} credits: " +
                    Utils.getAmountWithCurrencyName(vendorDetails?.businessWalletAmount ?: 0.0) + " " +
                    vendorDetails?.getValidityTextForB2b(vendorDetails.businessOrderAmountValidity.orEmpty()).orEmpty(),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // The orders line appears only when showOrdersRemainingUi is true, and its validity
            // text uses businessOrderNumberValidity instead.
            if (showOrdersRemainingUi) {
                Text(
                    text = "${vendorDetails?.businessWalletOrders ?: 0} orders remaining " +
                        vendorDetails?.getValidityTextForB2b(vendorDetails.businessOrderNumberValidity.orEmpty()).orEmpty(),
                    color = Color.White,
                    fontSize = 12.ssp,
                    style = byte_Typography.body1
                )
            }
        }
    }
}

/**
 * Checkout bar: a tap anywhere on the card runs onClick. It collects cartData itself, so the item
 * count updates even when the caller does not recompose.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeBottomCheckOutUi(viewModel: HomeViewModel, onClick: () -> Unit) {
    val cartList by viewModel.cartData.collectAsState()
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 5.sdp, vertical = 10.sdp),
        shape = RoundedCornerShape(5.sdp),
        backgroundColor = theme_light_primary,
        contentColor = Color.White,
        elevation = 10.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // IconButton handles its own click, so tapping the delete icon clears the cart
                // instead of running the card's checkout click.
                IconButton(
                    onClick = HomeBottomCheckOutUiClearCartClick(viewModel),
                    content = ComposableSingletonsHomeScreenKt.deleteIcon
                )
                // The plural form and the number shown both come from the cart size.
                Text(
                    text = pluralStringResource(R.plurals.checkout_itemcount, cartList.size, cartList.size),
                    color = Color.White,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )
            }
            // The total comes from viewModel.totalCartValue, read during composition.
            Text(
                text = Utils.getAmountWithCurrencyName(viewModel.totalCartValue),
                modifier = Modifier.padding(12.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
        }
    }
}

/** The business card under the restaurants: priority support, feedback, refer a business. */
@Composable
fun ReferABusinessUi(onClick: () -> Unit, moreInfoClick: () -> Unit, onCloseClick: () -> Unit) {
    // Card with two item links over a refer-a-business button. The priority-support item is built
    // from onClick, the feedback item from moreInfoClick and the refer button from onCloseClick.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp),
        shape = RoundedCornerShape(10.sdp),
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.padding(10.sdp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                ReferABusinessItem(
                    Modifier.clickable(onClick = ReferABusinessUiPrioritySupportClick(onClick)),
                    R.drawable.telephone_call,
                    stringResource(id = R.string.priority_support)
                )
                Spacer(modifier = Modifier.width(10.sdp))
                ReferABusinessItem(
                    Modifier.clickable(onClick = ReferABusinessUiFeedbackClick(moreInfoClick)),
                    R.drawable.feedback,
                    stringResource(id = R.string.feedback)
                )
            }
            ActionButton(
                modifier = Modifier,
                text = stringResource(id = R.string.refer_a_business),
                onClick = ReferABusinessUiReferClick(onCloseClick)
            )
        }
    }
}

/**
 * One icon-and-label link. Padding is added after the caller's modifier, so the clickable area
 * includes the padding.
 */
@Composable
private fun ReferABusinessItem(modifier: Modifier, icon: Int, text: String) {
    Row(modifier = modifier.padding(5.sdp), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier.size(18.sdp),
            tint = theme_light_primary
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 5.sdp),
            fontSize = 12.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1
        )
    }
}

/**
 * Restaurant card with a fixed height of 230 dp. Tapping it reports storeFrontData, and the
 * placement of its children is defined in RestaurantListViewConstraintContent.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RestaurantListView(
    storeFrontData: StoreFrontData,
    textViewValue: String,
    isInPickUpMode: Boolean,
    onClick: (StoreFrontData) -> Unit,
    byteProRewardActive: Boolean,
    isDeliveryLabelActive: Boolean?,
    freeDeliveriesAvailable: Boolean,
    isCashBackLabelActive: Boolean?,
    byteProCashbackValue: Int,
) {
    // imagePath is preferred, then logo, then an empty string.
    val image = storeFrontData.imagePath ?: storeFrontData.logo.orEmpty()
    val startTime = "${storeFrontData.merchantDeliveryTime ?: 0}"
    // Missing times count as 0. Example: a delivery time of 30 and a preparation time of 15 give a
    // startTime of "30" and a calculatedTime of "45".
    val calculatedTime = "${(storeFrontData.merchantDeliveryTime ?: 0) + (storeFrontData.orderPreparationTime ?: 0)}"
    // The cashback value is inserted as a percentage after the earn-up-to resource text.
    val cashbackText = "${stringResource(id = R.string.earn_up_to)} $byteProCashbackValue% cashback"
    // remember keeps one interaction source across recompositions for the layout content that
    // receives it.
    val interactionSource = remember { MutableInteractionSource() }
    Card(
        onClick = { onClick(storeFrontData) },
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(5.dp),
        shape = RoundedCornerShape(20.dp),
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            RestaurantListViewConstraintContent(
                this,
                {},
                image,
                textViewValue,
                interactionSource,
                byteProRewardActive,
                isCashBackLabelActive,
                cashbackText,
                storeFrontData,
                startTime,
                calculatedTime,
                isDeliveryLabelActive,
                freeDeliveriesAvailable,
                isInPickUpMode
            )()
        }
    }
}

/**
 * Rating badge: a star in the primary color next to the rating text, on a white rounded
 * background. The caller's modifier comes first, so any placement it sets applies before the
 * background.
 */
@Composable
fun VrRatingUi(modifier: Modifier, rating: String) {
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(5.sdp))
            .padding(horizontal = 5.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Star,
            contentDescription = "Rating",
            modifier = Modifier.size(14.sdp),
            tint = theme_light_primary
        )
        Text(text = rating, color = Color.Black, fontSize = 11.ssp, style = byte_Typography.body1)
    }
}

/**
 * Delivery-time badge: a clock icon and the time text on a white rounded background. The icon
 * carries the accessibility description.
 */
@Composable
fun EstimateDeliveryTimeUi(modifier: Modifier, time: String) {
    Row(
        modifier = modifier
            .background(Color.White, RoundedCornerShape(5.sdp))
            .padding(horizontal = 5.dp, vertical = 3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.clock),
            contentDescription = stringResource(id = R.string.estimated_delivery_time),
            modifier = Modifier.size(12.sdp),
            tint = Color.Black
        )
        Text(
            text = time,
            modifier = Modifier.padding(start = 3.dp),
            color = Color.Black,
            fontSize = 11.ssp,
            style = byte_Typography.body1
        )
    }
}

/**
 * Badge in the primary color with the fixed text Closed, styled like the other small badges.
 */
@Composable
fun VrClosedUi(modifier: Modifier) {
    Text(
        text = "Closed",
        modifier = modifier
            .background(theme_light_primary, RoundedCornerShape(5.sdp))
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = Color.White,
        fontSize = 11.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
}

/**
 * Green badge with the free-delivery text. The caller's modifier comes first, followed by the
 * background and the padding.
 */
@Composable
fun FreeDeliveryTextUi(modifier: Modifier) {
    Text(
        text = stringResource(id = R.string.free_delivery),
        modifier = modifier
            .background(theme_green, RoundedCornerShape(5.sdp))
            .padding(horizontal = 6.dp, vertical = 3.dp),
        color = Color.White,
        fontSize = 11.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
}
