/*
 * Shows the user's favourite products as a scrollable list of cards and, while the cart has
 * entries, a checkout bar below the list. FavouriteRestaurantsScreen gets the view model from
 * Koin, asks it for cart data and passes it to FavouriteRestaurantsContent, which collects the
 * favourites and cart flows as Compose state. Each favourite becomes a card built by
 * FavProductListUi and favProductLayout. Tapping a card stores that product on the view model and
 * opens a product screen, and tapping its heart removes the favourite. The checkout bar shows the
 * item count and cart total, and its click goes through checkOutClick, which checks the minimum
 * order value before opening checkout.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.favourites

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductCustomizationScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

@SuppressLint("StateFlowValueCalledInComposition")
@HomeNavigationGraph
@Composable
fun FavouriteRestaurantsScreen(navigator: DestinationsNavigator) {
    val viewModel = koinViewModel<FavouritesRestaurantsViewModel>()
    // Called in the composable body, so it runs on the first composition and again on every
    // recomposition of this screen.
    viewModel.getCartData()
    BaseScreenComposable(viewModel) {
        FavouriteRestaurantsContent(viewModel, navigator)
    }
}


@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun FavouriteRestaurantsContent(
    viewModel: FavouritesRestaurantsViewModel,
    destinationsNavigator: DestinationsNavigator
) {
    // collectAsState makes this content recompose whenever the favourites or the cart flow emits,
    // so removing a favourite or changing the cart updates the list and the checkout bar.
    val list = viewModel.filterFavProduct.collectAsState()
    val cartList = viewModel.cartData.collectAsState()
    Scaffold(

        modifier = Modifier.fillMaxSize(), topBar = {}
    ) {
        Column(modifier = Modifier.fillMaxSize())
        {
            // weight(1f) gives the list all the height the checkout bar leaves free, so the bar
            // sits below the list and is not drawn over the last cards.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .weight(1f)
            ) {
                LazyColumn(modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 10.sdp, vertical = 5.sdp),
                    content = {
                        favouriteRestaurantsItems(
                            list = list,
                            productViewModel = viewModel,
                            navController = destinationsNavigator
                        )
                    }
                )

            }
            // The checkout bar exists only while the cart has at least one entry, which is also
            // what lets checkOutClick call first() on the cart list.
            if (cartList.value.isNotEmpty()) {
                BottomCheckOutFavUi(viewModel, { checkOutClick(viewModel, destinationsNavigator, cartList) }) //Checkout bottom layout
            }
        }//column layout end

    }
}








//All UI Constituents

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun BottomCheckOutFavUi(viewModel: FavouritesRestaurantsViewModel, onClick: () -> Unit) {
    // Collects the cart flow itself rather than taking it from the caller, so the count and total
    // stay current even though only the click lambda is passed in.
    val cartList = viewModel.cartData.collectAsState()
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(horizontal = 5.sdp, vertical = 10.sdp),
        shape = RoundedCornerShape(5.sdp),
        backgroundColor = theme_light_primary,
        elevation = 10.sdp
    )
    {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        )
        {
            // The cart size is passed twice: first to pick the plural form, then as the format
            // argument, so three entries give the plural text with 3 in it. It counts cart
            // entries, not quantities within an entry.
            Text(
                text = pluralStringResource(
                    R.plurals.checkout_itemcount,
                    cartList.value.size,
                    cartList.value.size
                ),
                modifier = Modifier.padding(12.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            // The total is the sum over all cart entries of each entry's price including
            // customization cost. For example, entries of 300 and 450 show as 750 with the
            // currency name added.
            Text(
                text = Utils.getAmountWithCurrencyName(
                    cartList.value.sumOf {
                        it.getTotalPriceIncludingCustomizationsCost()
                    }
                ),
                modifier = Modifier.padding(12.sdp),
                color = Color.White,
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
        }

    }
}//bottom layout end








@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun FavProductListUi(
    item: ProductData,
    onProductClick: (ProductData) -> Unit,
    catalogueId: Int?,
    restaurantsViewModel: FavouritesRestaurantsViewModel
) {
    // A click anywhere on the card opens the product. The heart icon inside has its own clickable,
    // which removes the favourite instead.
    Card(
        onClick = { onProductClick(item) },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(5.sdp),
        shape = RoundedCornerShape(10.sdp),
        elevation = 5.sdp
    )
    {
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .padding(10.sdp)) {
            favProductLayout(item, restaurantsViewModel, catalogueId)
        }
    }
}

// One card per favourite product; empty entries (the list's seed, removed favourites) are not shown
fun LazyListScope.favouriteRestaurantsItems(
    list: State<MutableList<ProductData>>,
    productViewModel: FavouritesRestaurantsViewModel,
    navController: DestinationsNavigator
) {
    // Each card's click stores the tapped product on the view model before navigating. A product
    // whose customization list is null or empty opens the plain product screen, and any other
    // product opens the customization screen. catalogueId is always null from this list.
    items(list.value.filter { it.productId != null }) { item ->
        FavProductListUi(
            item = item,
            onProductClick = {
                productViewModel.setProductData(it)
                navController.navigate(
                    if (it.customization.isNullOrEmpty()) ProductScreenUiDestination
                    else ProductCustomizationScreenUiDestination
                )
            },
            catalogueId = null,
            restaurantsViewModel = productViewModel
        )
    }
}

fun checkOutClick(
    viewModel: FavouritesRestaurantsViewModel,
    destinationsNavigator: DestinationsNavigator,
    cartList: State<List<Cart>>
) {
    // The minimum comes from the first cart entry only. Because the total is compared with >=, a
    // total equal to the minimum passes. For example, a total of 900 against a minimum of 1000
    // shows the error and does not navigate.
    val minimumOrderValue = cartList.value.first().minimumOrderValue
    if (viewModel.getTotalCartValue() >= minimumOrderValue) {
        destinationsNavigator.navigate(CheckoutScreenDestination)
    } else {
        viewModel.setError("Minimum order amount PKR $minimumOrderValue")
    }
}

@Composable
fun ConstraintLayoutScope.favProductLayout(
    item: ProductData,
    restaurantsViewModel: FavouritesRestaurantsViewModel,
    catalogueId: Int?
) {
    // The three references let the name column be placed relative to both the image and the heart
    // icon.
    val (ivImg, tvName, btnFav) = createRefs()
    // thumbUrl is used when it is present, and imageUrl otherwise. The placeholder shows while the
    // image loads and the fallback drawable shows if loading fails.
    AsyncImage(
        model = item.thumbUrl ?: item.imageUrl,
        contentDescription = "",
        placeholder = painterResource(R.drawable.ic_image_placeholder),
        error = painterResource(R.drawable.ic_fallback_image),
        modifier = Modifier
            .size(80.sdp)
            .clip(RoundedCornerShape(10.sdp))
            .constrainAs(ivImg) {
                // Linking the image to both the top and bottom of the parent centres it vertically
                // when the text column is taller than 80 sdp.
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            },
        contentScale = ContentScale.Crop
    )
    Column(
        modifier = Modifier
            .padding(start = 10.sdp)
            .constrainAs(tvName) {
                top.linkTo(parent.top)
                start.linkTo(ivImg.end)
                end.linkTo(btnFav.start, 5.dp)
                width = Dimension.fillToConstraints
            }
    ) {
        // A null name or store name is shown as empty text rather than failing.
        Text(
            text = item.name.orEmpty(),
            color = Color.Black,
            fontSize = 14.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
        Text(
            text = item.storeFrontName.orEmpty(),
            color = Color.Gray,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
        Text(
            text = Utils.getAmountWithCurrencyName(item.price),
            modifier = Modifier.padding(top = 4.sdp),
            color = theme_light_primary,
            fontSize = 12.ssp,
            fontWeight = FontWeight.Bold,
            style = byte_Typography.body1
        )
    }
    // Anchored to the top-right corner. A tap asks the view model to remove this product from
    // favourites, passing the catalogueId this card was given.
    Icon(
        imageVector = Icons.Default.Favorite,
        contentDescription = "Remove from favourites",
        tint = theme_light_primary,
        modifier = Modifier
            .constrainAs(btnFav) {
                top.linkTo(parent.top)
                end.linkTo(parent.end)
            }
            .clickable { restaurantsViewModel.removeProductFromFavourite(item, catalogueId) }
    )
}
