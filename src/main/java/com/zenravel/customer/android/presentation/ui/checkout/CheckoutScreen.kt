/*
 * Builds the checkout destination: navigation results are routed back into one CheckoutVM,
 * view-model UI events become navigations, and BaseScreenComposable wraps the content. The content
 * is a lazy column of sections over a swipe-to-order button; sections collect view-model flows
 * with collectAsState and push user actions back as view-model calls or UI events. Most events are
 * cleared with performUiEvent(null) right after navigating. The button and the view model share
 * ConfirmationState, so one swipe places one order and a state reset slides the thumb back.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.gson.Gson
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.promoApplied
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.PhoneTextFieldBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PromoBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ScheduledOrderUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.UpcomingOrderScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.WebviewScreenDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.ui.webview.PayProWebResult
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.BillBreakDownData
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.enums.PaymentType
import com.zenravel.customer.domain.models.response.location.label
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel
import kotlin.math.roundToInt

@HomeNavigationGraph
@Destination
@Composable
fun CheckoutScreen(
    navigator: DestinationsNavigator,
    promoResult: ResultRecipient<PromoBottomSheetUiDestination, Int>,
    phoneNumberResult: ResultRecipient<PhoneTextFieldBottomSheetUiDestination, String>,
    scheduledOrderResult: ResultRecipient<ScheduledOrderUiDestination, String>,
    payProResult: ResultRecipient<WebviewScreenDestination, PayProWebResult>,
    clearCartResult: ResultRecipient<CustomAlertBottomSheetDestination, Boolean>
) {
    // koinViewModel ties the CheckoutVM to the current ViewModelStoreOwner, so the result
    // handlers, the event effect and the content all use one instance.
    val viewModel = koinViewModel<CheckoutVM>()
    // Each result recipient gets a handler object that forwards the returned value to the view
    // model; the clear-cart handler also receives the navigator.
    promoResult.onNavResult(CheckoutScreenOnPromoResult(viewModel))
    phoneNumberResult.onNavResult(CheckoutScreenOnPhoneNumberResult(viewModel))
    scheduledOrderResult.onNavResult(CheckoutScreenOnScheduledOrderResult(viewModel))
    payProResult.onNavResult(CheckoutScreenOnPayProResult(viewModel))
    clearCartResult.onNavResult(CheckoutScreenOnClearCartResult(viewModel, navigator))

    // Keyed on Unit, so active payment methods load when the screen enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        viewModel.getActivePaymentsMethods()
    }
    // Strings are resolved here in composition because the LaunchedEffect block below is not
    // composable and cannot call stringResource.
    val clearCartText = stringResource(R.string.do_you_want_to_clear_your_cart)
    val phoneText = stringResource(R.string.enter_the_phone_number)
    val phoneLabel = stringResource(R.string.phone_number)
    // Reading .value makes the screen recompose on each new event, which restarts the keyed effect
    // below.
    val uiEvent = viewModel.getUiEvent().collectAsState().value
    // After an event is cleared to null, raising the same event again changes the key, so its
    // navigation runs again.
    LaunchedEffect(uiEvent) {
        when (uiEvent) {
            is CheckoutUIEvents.NavigateToWebview -> {
                // The task's payProPayLink, empty when null, is the page to open, and the whole
                // task goes along serialized by Gson as payProOrderJson.
                navigator.navigate(
                    WebviewScreenDestination(
                        url = uiEvent.task.payProPayLink.orEmpty(),
                        payProOrderJson = Gson().toJson(uiEvent.task)
                    )
                )
                // Clearing the event stops it from navigating again if the screen re-enters
                // composition with the event still pending.
                viewModel.performUiEvent(null)
            }
            CheckoutUIEvents.NavigateToUpcomingOrders -> {
                navigator.navigate(UpcomingOrderScreenUiDestination)
                viewModel.performUiEvent(null)
            }
            // Reset by the alert's result (CheckoutScreenOnClearCartResult)
            CheckoutUIEvents.ShowAlertBottomSheet ->
                navigator.navigate(CustomAlertBottomSheetDestination(alertText = clearCartText))
            CheckoutUIEvents.NavigateToAddressScreen -> {
                navigator.navigate(AddressScreenDestination)
                viewModel.performUiEvent(null)
            }
            CheckoutUIEvents.NavigateToCustomTextFieldBottomSheet -> {
                // The sheet opens prefilled with the current phone number, or empty text when none
                // is set.
                navigator.navigate(
                    PhoneTextFieldBottomSheetUiDestination(
                        text = phoneText,
                        labelText = phoneLabel,
                        initialValue = viewModel.phoneNumber.value.orEmpty()
                    )
                )
                viewModel.performUiEvent(null)
            }
            null -> Unit
        }
    }

    BaseScreenComposable(viewModel = viewModel) {
        CheckoutScreenContent(navigator, viewModel)
    }
}

@Composable
fun CheckoutScreenContent(navigator: DestinationsNavigator, viewModel: CheckoutVM) {
    // Both states are collected once here; the bill breakdown is handed to the cart section and
    // the reward decides whether its section exists.
    val billBreakDownUiState = viewModel.getBillBreakDown().collectAsState()
    val byteProCartReward = viewModel.getByteProCartReward().collectAsState()
    // SpaceBetween keeps the app bar at the top and the confirmation button at the bottom.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        AppBarr(
            modifier = Modifier.padding(vertical = 5.dp),
            onNavigationClick = { navigator.popBackStack() },
            title = stringResource(R.string.checkout)
        )
        // weight(1f) gives the list only the height left between app bar and button, so the button
        // stays on screen however long the list grows.
        LazyColumn(modifier = Modifier.weight(1f)) {
            item { CheckoutScreenContentDeliveryToItem(viewModel)(this) }
            item { CheckoutScreenContentScheduledOrderItem(navigator, viewModel)(this) }
            item { CheckoutScreenContentCartDetailsItem(viewModel, navigator, billBreakDownUiState)(this) }
            // The reward section exists only while the cart reward is non-null; clearing the
            // reward removes it and the sections below move up.
            byteProCartReward.value?.let { reward ->
                item { CheckoutScreenContentByteProItem(reward, viewModel)(this) }
            }
            item { CheckoutScreenContentPromoItem(viewModel, navigator)(this) }
            item { CheckoutScreenContentPaymentMethodItem(viewModel)(this) }
            item { CheckoutScreenContentPaymentSummaryItem(viewModel)(this) }
        }
        // The trailing lambda becomes onSwipeComplete, which ConfirmationButton hands to
        // ConfirmationButtonOnDispose together with its swipe state.
        ConfirmationButton(
            modifier = Modifier.padding(10.sdp),
            viewModel = viewModel
        ) {
            // Fires once per swipe: the state goes back to Default only when the order failed
            if (viewModel.swipeableState.value == ConfirmationState.Default) {
                // Set before the order call so a second completion arriving meanwhile finds
                // Confirmed and is ignored.
                viewModel.swipeableState.value = ConfirmationState.Confirmed
                viewModel.onSwipeToOrder()
            }
        }
    }
}

/**
 * Heading over a full-width card; both are placed by shared constraint objects and
 * DeliveryToUiCardContent draws the card body.
 */
@Composable
fun DeliveryToUi(viewModel: CheckoutVM) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.sdp)) {
        val (tvHeading, cardDelivery) = createRefs()
        HeadingText(
            text = stringResource(R.string.deliver_to),
            modifier = Modifier.constrainAs(tvHeading, DeliveryToUiHeadingConstraints)
        )
        Card(
            modifier = Modifier
                .constrainAs(cardDelivery, DeliveryToUiCardConstraints(tvHeading))
                .fillMaxWidth(),
            shape = RoundedCornerShape(5.sdp),
            elevation = 5.dp,
            content = { DeliveryToUiCardContent(viewModel)() }
        )
    }
}

@Composable
fun AddressLayout(viewModel: CheckoutVM) {
    // A null address shows two empty lines instead of failing on the fields.
    val address = viewModel.getCurrentSelectedAddress().collectAsState().value
    // Asks the view model to refresh the selected address each time this layout enters
    // composition, not on recompositions.
    LaunchedEffect(Unit) {
        viewModel.updateSelectedAddress()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets long label or address text wrap while the edit button keeps its place at
        // the row end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = address?.label.orEmpty(),
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
            Text(
                text = address?.address.orEmpty(),
                color = Color.Black,
                fontSize = 11.ssp,
                style = byte_Typography.body1
            )
        }
        // The button only raises NavigateToAddressScreen; the screen's event effect navigates and
        // clears it.
        IconButton(
            onClick = { viewModel.performUiEvent(CheckoutUIEvents.NavigateToAddressScreen) },
            content = ComposableSingletonsCheckoutScreenKt.editAddressIcon
        )
    }
}

@Composable
fun PhoneNumberLayout(viewModel: CheckoutVM) {
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(top = 5.sdp)) {
        val (tvPhone, btnEdit) = createRefs()
        // A null phone number shows as empty text; placement comes from
        // PhoneNumberLayoutPhoneConstraints.
        Text(
            text = viewModel.phoneNumber.value.orEmpty(),
            modifier = Modifier.constrainAs(tvPhone, PhoneNumberLayoutPhoneConstraints),
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
        // Pinned to the parent end and centered vertically; pressing raises the event that opens
        // the phone text field sheet.
        IconButton(
            onClick = { viewModel.performUiEvent(CheckoutUIEvents.NavigateToCustomTextFieldBottomSheet) },
            modifier = Modifier.constrainAs(btnEdit) {
                end.linkTo(parent.end)
                centerVerticallyTo(parent)
            },
            content = ComposableSingletonsCheckoutScreenKt.editPhoneIcon
        )
    }
}

@Composable
fun ScheduledOrder(navigator: DestinationsNavigator, viewModel: CheckoutVM) {
    // Both flows are collected, so toggling the switch or receiving a chosen slot redraws this
    // row.
    val isScheduledOrder = viewModel.isScheduledOrder.collectAsState().value
    val pickUpDateAndTime = viewModel.jobPickUpDateAndTime.collectAsState().value
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 10.sdp, vertical = 5.sdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clock icon at the start, switch at the end, and the weighted text column between them
        // takes the rest.
        Image(
            painter = painterResource(id = R.drawable.clock),
            contentDescription = null,
            modifier = Modifier.size(18.sdp)
        )
        Column(modifier = Modifier.weight(1f).padding(horizontal = 10.sdp)) {
            Text(
                text = stringResource(R.string.select_time_slots),
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
            // The pickup time appears only while scheduling is on and a time has been set; an
            // empty time hides it even with the switch on.
            if (isScheduledOrder && pickUpDateAndTime.isNotEmpty()) {
                Text(
                    text = DateUtils.getFormattedDateWith12Hr(pickUpDateAndTime),
                    color = theme_light_primary,
                    fontSize = 11.ssp,
                    style = byte_Typography.body1
                )
            }
        }
        // Switching on stores the flag first and opens the slot picker, whose result returns
        // through CheckoutScreenOnScheduledOrderResult; switching off clears the pickup time and
        // reloads the bill breakdown.
        Switch(
            checked = isScheduledOrder,
            onCheckedChange = { checked ->
                viewModel.isScheduledOrder.value = checked
                if (checked) {
                    navigator.navigate(ScheduledOrderUiDestination)
                } else {
                    viewModel.jobPickUpDateAndTime.value = ""
                    viewModel.loadBillBreakDown()
                }
            }
        )
    }
}

@Composable
fun CartDetailsUi(viewModel: CheckoutVM, billBreakDownUiState: BillBreakDownData, navigator: DestinationsNavigator) {
    // These State holders are handed unread to the card content, which reads them inside its own
    // scope, so only that content recomposes when image or name change.
    val restaurantImage = viewModel.getStoreFrontBannerImage().collectAsState()
    val restaurantName = viewModel.getStoreFrontName().collectAsState()
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(10.sdp)) {
        val (tvHeading, cardCart) = createRefs()
        HeadingText(
            text = stringResource(R.string.screen_checkout_display_text_title),
            modifier = Modifier.constrainAs(tvHeading) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
            }
        )
        // CartDetailsUiCardConstraints places the card 10 dp below the heading, at the parent's
        // start.
        Card(
            modifier = Modifier
                .constrainAs(cardCart, CartDetailsUiCardConstraints(tvHeading))
                .fillMaxWidth(),
            shape = RoundedCornerShape(5.sdp),
            elevation = 5.dp,
            content = { CartDetailsUiCardContent(billBreakDownUiState, restaurantImage, restaurantName, viewModel)() }
        )
    }
}

@Composable
fun ItemCartListUi(modifier: Modifier, products: Products, viewModel: CheckoutVM) {
    ConstraintLayout(modifier = modifier.fillMaxWidth()) {
        // The name is placed first; the quantity row is constrained to the name, and the
        // customizations and price to the quantity row.
        val (productName, quantityRow, customizations, price) = createRefs()
        Text(
            text = products.productName.orEmpty(),
            modifier = Modifier.constrainAs(productName, ItemCartListUiNameConstraints),
            color = Color.Black,
            fontSize = 12.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1
        )
        Row(
            modifier = Modifier.constrainAs(quantityRow, ItemCartListUiQuantityRowConstraints(productName)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The word and the minus icon each get their own ItemCartListUiRemoveClick for the
            // same product, so both act alike.
            Text(
                text = "Less",
                modifier = Modifier.clickable(onClick = ItemCartListUiRemoveClick(viewModel, products)).padding(end = 5.sdp),
                color = Color.Black,
                fontSize = 11.ssp,
                style = byte_Typography.body1
            )
            Image(
                painter = painterResource(id = R.drawable.minus),
                contentDescription = "Remove ${products.productName}",
                modifier = Modifier
                    .size(18.sdp)
                    .clickable(onClick = ItemCartListUiRemoveClick(viewModel, products))
            )
            // A null quantity shows as 0; each new number is animated in with
            // ItemCartListUiQuantityTransition and drawn by the shared quantityText content.
            AnimatedContent(
                targetState = products.quantity ?: 0,
                modifier = Modifier.padding(horizontal = 10.sdp),
                transitionSpec = ItemCartListUiQuantityTransition,
                label = "quantity",
                content = ComposableSingletonsCheckoutScreenKt.quantityText
            )
            // As with removal, the icon and the word "More" each get an ItemCartListUiAddClick for
            // this product.
            Image(
                painter = painterResource(id = R.drawable.add),
                contentDescription = "Add ${products.productName}",
                modifier = Modifier
                    .size(18.sdp)
                    .clickable(onClick = ItemCartListUiAddClick(viewModel, products))
            )
            Text(
                text = "More",
                modifier = Modifier.clickable(onClick = ItemCartListUiAddClick(viewModel, products)).padding(start = 5.sdp),
                color = Color.Black,
                fontSize = 11.ssp,
                style = byte_Typography.body1
            )
        }
        // Customization names are joined with ", " through ItemCartListUiCustomizationName; with
        // no customizations the text is empty.
        Text(
            text = products.customizations.joinToString(", ", transform = ItemCartListUiCustomizationName),
            modifier = Modifier.constrainAs(customizations, ItemCartListUiCustomizationsConstraints(quantityRow)),
            color = Color.Gray,
            fontSize = 10.ssp,
            style = byte_Typography.body1
        )
        // A missing total price is formatted as zero.
        Text(
            text = Utils.getAmountWithCurrencyName(products.totalPrice ?: 0.0),
            modifier = Modifier.constrainAs(price, ItemCartListUiPriceConstraints(quantityRow)),
            color = Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }
}

@Composable
fun ByteProCartItem(reward: ByteProReward, onClearClick: (ByteProReward) -> Unit) {
    // Card with package icon, reward name and fee, and a delete action; the composable keeps no
    // state of its own.
    Card(
        modifier = Modifier.fillMaxWidth().padding(10.sdp),
        shape = RoundedCornerShape(5.sdp),
        elevation = 5.dp
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(10.sdp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = R.drawable.byte_pro_package),
                contentDescription = null,
                modifier = Modifier.size(30.sdp)
            )
            Column(modifier = Modifier.weight(1f).padding(horizontal = 10.sdp)) {
                Text(
                    text = reward.rewardName,
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.SemiBold,
                    style = byte_Typography.body1
                )
                Text(
                    text = Utils.getAmountWithCurrencyName(reward.planFees),
                    color = Color.Black,
                    fontSize = 11.ssp,
                    style = byte_Typography.body1
                )
            }
            // Delete only hands this reward to onClearClick; removing it is left to the caller.
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable { onClearClick(reward) },
                color = theme_light_primary,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        }
    }
}

@Composable
fun PromoUi(viewModel: CheckoutVM, onClick: () -> Unit) {
    // Only the first applied promo is shown; an empty list gives null and falls to the prompt
    // branch.
    val appliedPromo = viewModel.getBillBreakDown().collectAsState().value.appliedPromose.firstOrNull()
    val promoId = viewModel.promoId.collectAsState().value
    // The padding comes after clickable, so the padded margin around the content is tappable too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 10.sdp, vertical = 10.sdp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The code shows only when a promo id is set and the bill lists an applied promo: promoId
        // 5 with an empty list, or promoId 0 with a listed promo, both show the prompt.
        if (promoId != 0 && appliedPromo != null) {
            Text(
                text = appliedPromo.promoCode.orEmpty(),
                color = promoApplied,
                fontSize = 12.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
            // Its own clickable handles taps on the word, while taps elsewhere in the row still
            // reach the row's onClick.
            Text(
                text = stringResource(R.string.delete),
                modifier = Modifier.clickable { viewModel.removePromo() },
                color = theme_light_primary,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        } else {
            Text(
                text = stringResource(R.string.apply_promo_referral_code),
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.SemiBold,
                style = byte_Typography.body1
            )
            Image(
                painter = painterResource(id = R.drawable.right_arrow),
                contentDescription = null,
                modifier = Modifier.size(12.sdp)
            )
        }
    }
}

@Composable
fun PaymentMethodUi(viewModel: CheckoutVM) {
    // The bill and card-selection states stay as State holders for the wallet handler; the other
    // three flows are read as plain values.
    val billBreakDownData = viewModel.getBillBreakDown().collectAsState()
    val isCardOptionSelected = viewModel.isCardOptionSelected().collectAsState()
    val selectedPaymentType = viewModel.selectedPaymentType.collectAsState().value
    val isWalletSelected = viewModel.isWalletSelected.collectAsState().value
    val isBusinessUserActive = viewModel.isBusinessUserActive.collectAsState().value
    // One lambda shared by the wallet switch and both radio rows to report a chosen type; it is
    // rebuilt on each composition.
    val onSelectionChange: (PaymentType) -> Unit = { viewModel.onSelectPaymentType(it) }
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(10.sdp)) {
        val (tvHeading, cardPayment) = createRefs()
        HeadingText(
            text = stringResource(R.string.screen_checkout_display_text_payment_header),
            modifier = Modifier.constrainAs(tvHeading, PaymentMethodUiHeadingConstraints)
        )
        Card(
            modifier = Modifier
                .constrainAs(cardPayment, PaymentMethodUiCardConstraints(tvHeading))
                .fillMaxWidth(),
            shape = RoundedCornerShape(5.sdp),
            elevation = 5.dp
        ) {
            // Rows come in a fixed order: business wallet when active, the wallet, then cash and
            // card.
            Column(modifier = Modifier.fillMaxWidth().padding(10.sdp)) {
                // Business users get a switch that is always on and disabled, so it shows state
                // only.
                if (isBusinessUserActive) {
                    PaymentOptionRow(text = stringResource(R.string.use_business_wallet)) {
                        Switch(checked = true, onCheckedChange = PaymentMethodUiBusinessWalletCheckedChange, enabled = false)
                    }
                }
                // The label adds the wallet balance in brackets, zero when wallet details are
                // missing.
                PaymentOptionRow(
                    text = stringResource(R.string.use_byte_wallet) + " (" +
                        Utils.getAmountWithCurrencyName(billBreakDownData.value.walletDetails?.walletBalance ?: 0.0) + ")"
                ) {
                    // The handler receives the State holders themselves, not their current values.
                    Switch(
                        checked = isWalletSelected,
                        onCheckedChange = PaymentMethodUiWalletCheckedChange(viewModel, onSelectionChange, billBreakDownData, isCardOptionSelected)
                    )
                }
                // Only cash and card get radio rows, and one click object serves both the row and
                // its radio button.
                listOf(PaymentType.CASH, PaymentType.CARD).forEach { type ->
                    val onClick = PaymentMethodUiPaymentTypeClick(onSelectionChange, type, viewModel)
                    PaymentOptionRow(text = type.displayName, modifier = Modifier.clickable(onClick = onClick)) {
                        RadioButton(selected = selectedPaymentType == type, onClick = onClick)
                    }
                }
            }
        }
    }
}

/**
 * Label at the start and the caller's control at the end; a clickable modifier from the caller
 * covers the whole row.
 */
@Composable
private fun PaymentOptionRow(text: String, modifier: Modifier = Modifier, control: @Composable () -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = text, color = Color.Black, fontSize = 12.ssp, style = byte_Typography.body1)
        control()
    }
}

@Composable
fun PaymentSummaryUi(viewModel: CheckoutVM) {
    // These three states are handed unread to PaymentSummaryUiCardContent, which draws the summary
    // rows.
    val billBreakDownUiState = viewModel.getBillBreakDown().collectAsState()
    val isBusinessUserActive = viewModel.isBusinessUserActive().collectAsState()
    val byteProCartReward = viewModel.getByteProCartReward().collectAsState()
    ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(10.sdp)) {
        val (tvHeading, cardSummary) = createRefs()
        HeadingText(
            text = stringResource(R.string.screen_checkout_display_text_my_cart_payment_header),
            modifier = Modifier.constrainAs(tvHeading, PaymentSummaryUiHeadingConstraints)
        )
        Card(
            modifier = Modifier
                .constrainAs(cardSummary, PaymentSummaryUiCardConstraints(tvHeading))
                .fillMaxWidth(),
            shape = RoundedCornerShape(5.sdp),
            elevation = 5.dp,
            content = { PaymentSummaryUiCardContent(viewModel, billBreakDownUiState, isBusinessUserActive, byteProCartReward)() }
        )
    }
}

@Composable
fun PaymentDetailRowUi(title: String, amount: Double, isDeduction: Boolean = false) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.sdp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(text = title, color = Color.Black, fontSize = 12.ssp, style = byte_Typography.body1)
        // Deductions get a "- " prefix and the promo color; for amount 50.0 with isDeduction true,
        // the text is "- " followed by the formatted 50.0.
        Text(
            text = (if (isDeduction) "- " else "") + Utils.getAmountWithCurrencyName(amount),
            color = if (isDeduction) promoApplied else Color.Black,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }
}

@Composable
fun FreeDeliveryRowUi(strikethroughPrice: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 3.sdp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The title is a fixed literal, not a string resource.
        Text(text = "Delivery Charge", color = Color.Black, fontSize = 12.ssp, style = byte_Typography.body1)
        Row {
            Text(
                text = Utils.getAmountWithCurrencyName(strikethroughPrice.toDoubleOrNull() ?: 0.0),
                modifier = Modifier.padding(end = 5.sdp),
                color = Color.Gray,
                fontSize = 12.ssp,
                style = byte_Typography.body1.copy(textDecoration = TextDecoration.LineThrough)
            )
            Text(
                text = stringResource(R.string.free_delivery),
                color = promoApplied,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfirmationButton(modifier: Modifier = Modifier, viewModel: CheckoutVM, onSwipeComplete: () -> Unit) {
    // The view model's state drives resets; the local swipe state tracks the drag and starts at
    // Default.
    val confirmationState = viewModel.swipeableState.collectAsState().value
    val swipeableState = rememberSwipeableState(initialValue = ConfirmationState.Default)
    // A failed order puts the view model's state back: slide the thumb back with it
    LaunchedEffect(confirmationState) {
        // Only a return to Default moves the thumb; a Confirmed view-model state leaves the drag
        // state alone.
        if (confirmationState == ConfirmationState.Default) swipeableState.animateTo(ConfirmationState.Default)
    }
    // Keyed on the settled anchor, so the effect restarts each time the thumb settles somewhere
    // new; ConfirmationButtonOnDispose receives the swipe state and onSwipeComplete.
    DisposableEffect(swipeableState.currentValue) {
        ConfirmationButtonOnDispose(swipeableState, onSwipeComplete)
    }
    // The track is a 45 sdp rounded bar in the primary color; BoxWithConstraints exposes its width
    // as maxWidth for the anchor below.
    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .height(45.sdp)
            .background(theme_light_primary, RoundedCornerShape(25.sdp))
    ) {
        // The thumb is as wide as the track is tall, 45 sdp.
        val thumbSize = 45.sdp
        // End anchor in pixels: if maxWidth were 300 dp and the thumb 45 dp at density 2, the
        // anchor would be (300 − 45) × 2 = 510 px.
        val maxOffset = with(LocalDensity.current) { (maxWidth - thumbSize).toPx() }
        // The label is drawn before the thumb box, so the thumb slides over it.
        Text(
            text = stringResource(R.string.screen_checkout_display_text_btn_order_now),
            modifier = Modifier.align(Alignment.Center),
            color = Color.White,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
        // The offset lambda reads the swipe offset at layout time, rounded to whole pixels, so
        // dragging moves the thumb without recomposing; on release a slow drag settles on
        // Confirmed only past 80% of the distance between anchors and otherwise snaps back to
        // Default.
        Box(
            modifier = Modifier
                .offset { IntOffset(swipeableState.offset.value.roundToInt(), 0) }
                .swipeable(
                    state = swipeableState,
                    anchors = mapOf(0f to ConfirmationState.Default, maxOffset to ConfirmationState.Confirmed),
                    thresholds = { _, _ -> FractionalThreshold(0.8f) },
                    orientation = Orientation.Horizontal
                )
                .size(thumbSize)
                .background(Color.White, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The icon is told whether the thumb currently rests at Confirmed.
            ComposableSingletonsCheckoutScreenKt.swipeThumbIcon(swipeableState.currentValue == ConfirmationState.Confirmed)
        }
    }
}

/**
 * Shared bold 14 ssp black heading; the caller's modifier carries its constraints.
 */
@Composable
private fun HeadingText(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = Color.Black,
        fontSize = 14.ssp,
        fontWeight = FontWeight.Bold,
        style = byte_Typography.body1
    )
}
