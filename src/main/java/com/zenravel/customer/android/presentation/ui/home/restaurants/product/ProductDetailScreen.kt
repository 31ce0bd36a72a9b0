/*
 * Shows a restaurant catalogue product with its option groups, and drives adding it to the cart.
 * ProductCustomizationScreenUi gets the ProductDetailViewModel through Koin, collects its product
 * data and UI events, and hands them to ProductDetailScreenUi, which lays out image, description,
 * price, rating and options above a bottom quantity and add bar. The add button checks required
 * groups against the view model's selection list, then calls addItemToCart with a callback. A
 * false result raises NavigateToBottomSheet; the screen opens the alert sheet and resets the
 * event, and a confirmed sheet clears the cart and retries the add. Back, the app bar arrow and a
 * successful add all close the screen with result true.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@HomeNavigationGraph
@Composable
fun ProductCustomizationScreenUi(
    destinationsNavigator: DestinationsNavigator,
    onBottomSheetDismiss: ResultRecipient<CustomAlertBottomSheetDestination, Boolean>,
    onBackPress: ResultBackNavigator<Boolean>,
) {
    // Read here in composable scope, because the cart callbacks built below run outside
    // composition and cannot call stringResource themselves.
    val alertText = stringResource(id = R.string.alert_text)
    // Without an owner there is nowhere to scope the view model, so composition fails at once with
    // this IllegalStateException message.
    val modelOwner = checkNotNull(LocalViewModelStoreOwner.current) {
       "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }

    // Scoping to the current store owner lets recompositions get the same view model instance
    // back, so the product, selections and count persist across them.
    val viewModel = koinViewModel<ProductDetailViewModel>(viewModelStoreOwner = modelOwner)
    // Reading the collected state's value makes this composable recompose whenever the view model
    // emits new product data.
    val productDetails = viewModel.productData.collectAsState().value

    // The event is a one-shot signal held as state: it is handled once here, then cleared, so a
    // later recomposition does not navigate a second time.
    when (val event = viewModel.uiEvent.collectAsState().value) {
        is ProductUIEvents.NavigateToBottomSheet -> {
            destinationsNavigator.navigate(CustomAlertBottomSheetDestination(event.alertText))
            // Resetting to null right after navigating is what keeps the sheet from opening again
            // on every recomposition while the event stays set.
            viewModel.performUiEvent(null)
        }
        else -> {}
    }

    // System back closes the screen with result true, the same result the app bar arrow sends.
    BackHandler {
        onBackPress.navigateBack(result = true)
    }

    // Receives the Boolean the alert sheet returns; cancelling the sheet and a false value both
    // leave the cart untouched.
    onBottomSheetDismiss.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
            }
            is NavResult.Value -> {
                // Confirmed in the alert: clear the cart, then add this product
                if (result.value) {
                    viewModel.clearCart()
                    // The retry reuses the same callback, so if this add also reports false, a
                    // NavigateToBottomSheet event is raised again and the alert returns.
                    viewModel.addItemToCart(viewModel.productData.value,productCustomizationCartCallback(onBackPress = onBackPress, viewModel=viewModel, alertText = alertText))
                }
            }
        }
    }

    BaseScreenComposable(viewModel) {
        // The product collected above is passed down, so the whole detail layout recomposes from
        // that one value.
        ProductDetailScreenUi(productDetails,viewModel,onBackPress)
    }
}
@Composable
fun ProductDetailScreenUi(productData: ProductData, viewModel: ProductDetailViewModel, onBackPress: ResultBackNavigator<Boolean>) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Weight 1 gives this column all height left over after the add bar, which keeps
        // AddToCartUi pinned at the bottom of the screen.
        Column(modifier = Modifier.weight(1f)) {
            AppBarr(Modifier, { onBackPress.navigateBack(result = true)}, productData.name.orEmpty())
            Image( painter = rememberAsyncImagePainter(productData.imageUrl),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .size(200.dp)
                    .align(Alignment.CenterHorizontally)
                    .background(color = Color.White, shape =  RoundedCornerShape(bottomEnd = 10.dp, bottomStart = 10.dp)),
                contentScale = ContentScale.FillHeight)
            Card(modifier = Modifier.fillMaxSize(),
                shape = RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp),
                elevation =  20.dp,
            ) {
                Column(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.dp, vertical = 20.dp)
                        ) {
                    // The heading and text appear only for a non-null, non-empty description;
                    // after this check, toString on the next lines cannot print "null".
                    when(!productData.description.isNullOrEmpty()){
                        true -> {
                            Text(text = "Description",modifier = Modifier.padding(horizontal = 10.dp),color= Color.Black,fontSize = 14.ssp,fontWeight = FontWeight.ExtraBold,style = byte_Typography.body1)
                            Text(text = productData.description.toString(),modifier = Modifier.padding(10.dp),color = Color.Black,fontSize = 12.ssp,fontWeight = FontWeight.Medium,style=byte_Typography.body1,)
                        }
                        false -> {}
                    }
                    // The price goes through the shared Utils formatter so it reads like amounts
                    // elsewhere in the app.
                    Text(text = Utils.getAmountWithCurrencyName(productData.price) ,modifier = Modifier.padding(horizontal = 10.dp),color= theme_light_primary,fontSize = 14.ssp,fontWeight = FontWeight.ExtraBold,style = byte_Typography.body1)
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp),
                        horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
                                Icon(Icons.Default.Star, contentDescription = "rating", modifier = Modifier.size(20.dp), tint = theme_light_primary)
                        Text(text = "${productData.productRating} (${productData.productRatingCount})",color= Color.Black,fontSize = 14.ssp,fontWeight = FontWeight.Medium,style = byte_Typography.body1)
                    }
                    // The option list gets the remaining card height and scrolls on its own, while
                    // the header above stays fixed.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = 10.dp),content= productDetailLazyContent(productData, viewModel)
                    )
                }
            }
        }
        AddToCartUi(viewModel,productData,onBackPress)
    }
}
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun AddToCartUi(viewModel: ProductDetailViewModel, data: ProductData = ProductData(), onBackPress: ResultBackNavigator<Boolean>?) {
    val alertText = stringResource(id = R.string.alert_text)
    // One interaction source serves all four quantity controls, and indication = null on each
    // removes the press ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Card( modifier = Modifier
        .fillMaxWidth(), elevation = 5.dp) {
        Row (
            Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text label and the icon next to it run the same decrement action, so tapping
            // either changes the count the same way.
            Text(
                text = "Less",
                modifier = Modifier.clickable(interactionSource, indication = null, onClick = addToCartMinusAction(viewModel)).padding(end = 5.dp),
                style = byte_Typography.body1,
                fontSize = 11.ssp
            )
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.minus)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(25.sdp)
                    .wrapContentWidth()
                    .clickable(
                        interactionSource,
                        indication = null,
                        onClick = addToCartMinusAction(viewModel)),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(theme_light_primary)
            )
            Spacer(modifier = Modifier.width(10.dp))
            // Reading buyItemsCount.value here recomposes the bar on every count change, and the
            // transition below animates each old number out and the new one in.
            AnimatedContent(targetState = viewModel.buyItemsCount.value, transitionSpec = addToCartCountTransition()){ it ->
            Text(text = it.toString(),
                style = byte_Typography.body1,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
            }

            Spacer(modifier = Modifier.width(10.dp))
            // The add icon and the More label share one increment action, mirroring the Less and
            // minus pair on the left.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(R.drawable.add)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .height(25.sdp)
                    .wrapContentWidth()
                    .clickable(
                        interactionSource,
                        indication = null,
                        onClick = addToCartPlusAction(viewModel)
                    ),
                contentScale = ContentScale.FillHeight,
                colorFilter = ColorFilter.tint(theme_light_primary)
            )
            Text(
                text = "More",
                modifier = Modifier.clickable(interactionSource, indication = null, onClick = addToCartPlusAction(viewModel)).padding(start = 5.dp),
                style = byte_Typography.body1,
                fontSize = 11.ssp
            )
            Spacer(modifier = Modifier.width(10.dp))
            // The button's lambda is built with the current product and alert text, so the
            // required-option check always runs against the data on screen.
            OutlinedButton(onClick = addToCartButtonAction(viewModel, data, onBackPress, alertText ), modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp), colors = ButtonDefaults.buttonColors(theme_light_primary)) {
                Text(text = "Add", fontSize = 12.ssp, color = Color.White, style = byte_Typography.button, fontWeight = FontWeight.Medium)
            }
        }
    }

}

// Added: close the screen with a result; another restaurant's cart: ask to clear it first
fun productCustomizationCartCallback(
    onBackPress: ResultBackNavigator<Boolean>?,
    viewModel: ProductDetailViewModel,
    alertText: String
): (Boolean) -> Unit = { itemAdded ->
    if (itemAdded) {
        // The safe call means that when no back navigator was supplied, a successful add just
        // leaves the screen open.
        onBackPress?.navigateBack(result = true)
    } else {
        // The event goes to the view model, and the screen's event collector turns it into
        // navigation to the alert sheet.
        viewModel.performUiEvent(ProductUIEvents.NavigateToBottomSheet(alertText))
    }
}

// Each option group: its name, then one row per option
fun productDetailLazyContent(productData: ProductData, viewModel: ProductDetailViewModel): LazyListScope.() -> Unit = {
    productData.customization.orEmpty().filterNotNull().forEach { customization ->
        item(key = "customization-${customization.customizeId}") {
            // Header keys carry a "customization-" prefix, so they cannot clash with the fallback
            // option keys, which start with the group id.
            Text(
                text = customization.name.orEmpty(),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 5.dp),
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.ExtraBold,
                style = byte_Typography.body1
            )
        }
        // Lazy list keys must be unique; an option without a custId falls back to group id plus
        // index, so group 7's third option gets "7-2".
        itemsIndexed(
            customization.customizeOptions.orEmpty(),
            key = { index, option -> option?.custId ?: "${customization.customizeId}-$index" }
        ) { _, option ->
            val isChecked = remember { mutableStateOf(false) }
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                // The row content builder returns a composable lambda, which is invoked at once
                // inside this ConstraintLayout scope.
                ProductDetailOptionRowContent(this, 0, {}, option, isChecked, viewModel)()
            }
        }
    }
}

/**
 * Returned as a lambda so the text and icon click handlers can share one instance of the action.
 */
fun addToCartMinusAction(viewModel: ProductDetailViewModel): () -> Unit = { viewModel.removeBuyItemsCount() }

fun addToCartPlusAction(viewModel: ProductDetailViewModel): () -> Unit = { viewModel.addBuyItemsCount() }

// The count slides up when it grows and down when it shrinks
fun addToCartCountTransition(): AnimatedContentTransitionScope<Int>.() -> ContentTransform = {
    if (targetState > initialState) {
        // On a rise from 2 to 3, the new number enters from one full height below and the old one
        // leaves upward, both fading as they move.
        slideInVertically { height -> height } + fadeIn() togetherWith slideOutVertically { height -> -height } + fadeOut()
    } else {
        // On a drop, or when the count is unchanged, the slides run the other way: the new value
        // comes from above and the old one leaves downward.
        slideInVertically { height -> -height } + fadeIn() togetherWith slideOutVertically { height -> height } + fadeOut()
    }
}

// Groups marked required need their minimum number of options before the product is added
fun addToCartButtonAction(
    viewModel: ProductDetailViewModel,
    data: ProductData,
    onBackPress: ResultBackNavigator<Boolean>?,
    alertText: String
): () -> Unit = {
    val chosen = viewModel.customizationList.value.map { it.custId }
    val missing = data.customization.orEmpty().filterNotNull().firstOrNull { customization ->
        customization.minimumSelectionRequired == 1 &&
            customization.customizeOptions.orEmpty().count { it?.custId in chosen } < maxOf(customization.minimumSelection ?: 1, 1)
    }
    if (missing != null) {
        // Only the first failing group's name is shown, and nothing is sent to the cart until the
        // check passes.
        viewModel.setError("Please select ${missing.name}")
    } else {
        // When every required group has enough options chosen, the add goes ahead with the
        // callback that closes the screen or asks about clearing the cart.
        viewModel.addItemToCart(data, productCustomizationCartCallback(onBackPress, viewModel, alertText))
    }
}
