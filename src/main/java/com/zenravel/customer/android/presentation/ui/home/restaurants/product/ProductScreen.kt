/*
 * Shows one catalogue product (image, name, optional description, price, rating) and the
 * add-to-cart controls, all read from a ProductDetailViewModel obtained from Koin. The view model
 * drives two flows through this screen. Its uiEvent state can ask for an alert bottom sheet, which
 * the screen opens and then resets. The sheet's Boolean result comes back through
 * onBottomSheetDismiss, and a true answer clears the cart before the current product is added
 * again. The product shown follows the view model's productData state, so the layout recomposes
 * whenever that value changes.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@HomeNavigationGraph
@Composable
fun ProductScreenUi(
    destinationsNavigator: DestinationsNavigator,
    onBottomSheetDismiss: ResultRecipient<CustomAlertBottomSheetDestination, Boolean>,
    onBackPress: ResultBackNavigator<Boolean>
) {
    // Read here because stringResource is composable and cannot be called inside the
    // non-composable onNavResult callback below, where the text is handed to the cart callback.
    val clearCartAlertText = stringResource(id = R.string.alert_text)
    val productDetailViewModel: ProductDetailViewModel = koinViewModel()
    val alertBottomSheetResult =
        productDetailViewModel.uiEvent.collectAsState().value

    // Runs during composition, so while uiEvent still holds NavigateToBottomSheet every
    // recomposition would reach this branch again.
    if (alertBottomSheetResult is ProductUIEvents.NavigateToBottomSheet) {
        destinationsNavigator.navigate(
            CustomAlertBottomSheetDestination(
                alertText = alertBottomSheetResult.alertText
            )
        )
        // Passing null back after navigating is what stops the same event from opening the bottom
        // sheet a second time, provided performUiEvent stores it as the new uiEvent value.
        productDetailViewModel.performUiEvent(null)
    }

    BackHandler(false) {
        onBackPress.navigateBack(result = true)
    }

    // Canceled, for example when the sheet is dismissed without an answer, leaves the cart as it
    // is; only an explicit true value triggers the replace-cart path.
    onBottomSheetDismiss.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {}
            is NavResult.Value -> {
                if (result.value) {
                    // The cart is cleared before the add so that the retried addItemToCart starts
                    // from an empty cart; reversing the two calls would remove the product just
                    // added.
                    productDetailViewModel.clearCart()
                    // Adds whatever productData holds at the moment the result arrives, not a
                    // value captured when the sheet was opened, and reuses a callback built from
                    // the same navigator, view model and alert text.
                    productDetailViewModel.addItemToCart(
                        productData = productDetailViewModel.productData.value,
                        ProductScreenUiCartCallback(
                            destinationsNavigator,
                            productDetailViewModel,
                            clearCartAlertText
                        )
                    )
                }
            }
        }
    }

    // Collecting here subscribes the layout below to productData, so every field shown is taken
    // from one snapshot per recomposition.
    val productItem = productDetailViewModel.productData.collectAsState().value

    Column(modifier = Modifier.fillMaxWidth()) {
        // The image is loaded asynchronously from imageUrl, and it has an empty content
        // description.
        Image(
            painter = rememberAsyncImagePainter(
                model = productItem.imageUrl
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(10.sdp)
                .fillMaxWidth()
                .size(200.dp)
                .align(Alignment.CenterHorizontally)
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomEnd = 10.dp,
                        bottomStart = 10.dp
                    )
                ), contentScale = ContentScale.FillHeight
        )

        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp, vertical = 20.dp)) {

            // toString on the name means a null name is displayed as the literal text null rather
            // than being left blank.
            Text(
                text = productItem.name.toString(),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = Color.Black,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )

            // The heading and body are shown together or not at all: a null or empty description
            // hides both.
            if (!productItem.description.isNullOrEmpty()) {
                Text(
                    text = "Description",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = Color.Black,
                    fontSize = 12.ssp,
                    fontWeight = FontWeight.ExtraBold,
                    style = byte_Typography.body1
                )

                Text(
                    text = productItem.description.toString(),
                    modifier = Modifier.padding(10.dp),
                    color = Color.Black,
                    fontSize = 10.ssp,
                    fontWeight = FontWeight.Medium,
                    style = byte_Typography.body1
                )
            }

            // Formatting of the price and its currency name is left entirely to
            // Utils.getAmountWithCurrencyName.
            Text(
                text = Utils.getAmountWithCurrencyName(productItem.price),
                modifier = Modifier.padding(horizontal = 10.dp),
                color = theme_light_primary,
                fontSize = 14.ssp,
                fontWeight = FontWeight.ExtraBold,
                style = byte_Typography.body1
            )

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp), verticalAlignment = Alignment.Top
            ) {
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = "rating",
                    modifier = Modifier.size(20.dp),
                    tint = theme_light_primary
                )

                // Shows the rating followed by its count in brackets, so a rating of 4.5 from 12
                // reviews reads as 4.5 (12).
                Text(
                    text = "${productItem.productRating} (${productItem.productRatingCount})",
                    color = Color.Black,
                    fontSize = 14.ssp,
                    fontWeight = FontWeight.Medium,
                    style = byte_Typography.body1
                )
            }
        }
        // The add-to-cart controls get the same view model and the product snapshot shown above,
        // together with onBackPress so they can return a result to the previous screen.
        AddToCartUi(productDetailViewModel, productItem, onBackPress)
    }
}
