/*
 * Shows a store's top-level categories, with a cart summary and checkout entry, all driven by one
 * shared MerchantCatalogueViewModel. NLevelStoreFrontUi loads the cart, watches a single pending
 * UI event and navigates to the catalogue or checkout screen, then resets the event to null.
 * NLevelStoreFrontUiContent lays out the app bar, the category list, an optional minimum-order
 * notice and, when the cart has entries, the checkout card. BottomCheckOutUi reads the same cart
 * and total flows to label that card. Both the system back press and the app bar's back icon
 * return true to the calling screen.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MerchantCatalogueViewModel
import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MinimumOrderUi
import com.zenravel.customer.android.presentation.utils.Utils
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

/**
 * The Compose Destinations annotation registers this screen in the home graph, so its parameters
 * are filled in as navigation arguments.
 */
@HomeNavigationGraph
@Composable
fun NLevelStoreFrontUi(
    destinationsNavigator: DestinationsNavigator,
    vrUserId: Int,
    resultNavigator: ResultBackNavigator<Boolean>,
    storeName: String
) {
    val viewModel: MerchantCatalogueViewModel = getViewModel()
    // This call sits in the composable body rather than inside an effect, so it runs again on
    // every recomposition of this function.
    viewModel.getCartData()
    // Replaces the default back behaviour so that the previous screen always receives true as the
    // result.
    BackHandler(onBack = {
        resultNavigator.navigateBack(result = true)
    })
    val uiEvent by viewModel.uiEventNLevelVr.collectAsState()
    when (uiEvent) {
        is NLevelVrUIEvents.NavigateToCatalogueScreen -> {
            // A `by` delegated property cannot be smart cast, so the event is cast explicitly to
            // read its fields.
            val data = uiEvent as NLevelVrUIEvents.NavigateToCatalogueScreen
            destinationsNavigator.navigate(
                CatalogueScreenUiDestination(
                    vrUserId = data.vrUserId,
                    parentCategoryId = data.parentCategoryId,
                    storeFrontName = data.storeFrontName
                )
            )
            // Clearing the event stops the next recomposition from matching it again and
            // navigating a second time.
            viewModel.performUiEventNLevelVr(null)
        }

        is NLevelVrUIEvents.NavigateToCheckoutScreen -> {
            destinationsNavigator.navigate(CheckoutScreenDestination)
            // Reset for the same reason as above, so checkout opens only once per event.
            viewModel.performUiEventNLevelVr(null)
        }
        else -> {}
    }
    BaseScreenComposable(viewModel) {
        NLevelStoreFrontUiContent(
            viewModel,
            destinationsNavigator,
            storeName,
            vrUserId, resultNavigator
        )
    }
}

@Composable
fun NLevelStoreFrontUiContent(
    viewModel: MerchantCatalogueViewModel,
    destinationsNavigator: DestinationsNavigator,
    storeName: String,
    vrUserId: Int,
    resultNavigator: ResultBackNavigator<Boolean>
) {

    // Read directly rather than collected as state, so changes to this list do not trigger a
    // recomposition by themselves.
    val catalogueItem = viewModel.getCatalogueItem()
    val cart by viewModel.cartData.collectAsState()
    val totalCartValue by viewModel.totalCartValue.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // The weight makes this column take all the height left over after the minimum-order
        // notice and checkout card are measured, which keeps them pinned at the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AppBarr(
                Modifier
                    .padding(vertical = 5.dp)
                    .align(Alignment.CenterHorizontally),
                onNavigationClick = {
                    resultNavigator.navigateBack(result = true)
                }, storeName
            )
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp)
            ) {
                // One row per catalogue entry; the helper's result is called with this item scope
                // and the row index to build the row at that position.
                items(catalogueItem.size) { index ->
                    NLevelStoreFrontUiContentCategoryItem(
                        catalogueItem,
                        viewModel,
                        vrUserId
                    )(this, index)
                }
            }

        }
        if (viewModel.showMinimumOrderUi()) {
            // Uses the first cart entry's minimum when the cart has items and otherwise asks the
            // view model, so an empty cart still shows a value.
            MinimumOrderUi(
                if (cart.isNotEmpty())
                    cart.first().minimumOrderValue
                else viewModel.getMinimumOrderValue()
            )
        }
        if (cart.isNotEmpty() && cart.isNotEmpty()) {
            // The click is allowed only when the cart total reaches the first entry's minimum, for
            // example a total of 450 against a minimum of 500 sets the error "Minimum order amount
            // PKR 500" and does not navigate.
            BottomCheckOutUi(viewModel, onClick = {
                if (totalCartValue >= cart.first().minimumOrderValue)
                    viewModel.performUiEventNLevelVr(NLevelVrUIEvents.NavigateToCheckoutScreen)
                else
                    viewModel.setError("Minimum order amount PKR ${cart.first().minimumOrderValue}")
            })
        }
    }
}

/**
 * Material's clickable Card overload is marked experimental, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BottomCheckOutUi(viewModel: MerchantCatalogueViewModel, onClick: () -> Unit) {
    val cart by viewModel.cartData.collectAsState()
    val totalCartValue by viewModel.totalCartValue.collectAsState()
    Card(
        onClick = {
            onClick()
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 10.sdp, horizontal = 5.sdp),
        shape = RoundedCornerShape(
            5.sdp
        ),
        backgroundColor = theme_light_primary,
        elevation = 10.dp
    ) {
        Row(
            Modifier
                .fillMaxWidth(),
            Arrangement.SpaceBetween,
            Alignment.Top
        ) {
            // The plural form and the number shown both come from cart.size, which counts cart
            // entries rather than summed item quantities.
            Text(
                text = pluralStringResource(
                    id = R.plurals.checkout_itemcount,
                    count = cart.size,
                    cart.size
                ),
                modifier = Modifier.padding(12.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold, style = byte_Typography.body1
            )
            // Shows the collected cart total, formatted with its currency name by Utils.
            Text(
                text = Utils.getAmountWithCurrencyName(totalCartValue),
                modifier = Modifier.padding(12.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold, style = byte_Typography.body1
            )
        }
    }
}
