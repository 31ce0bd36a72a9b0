/*
 * Renders a merchant's catalogue screen and turns the view model's state into navigation. The
 * destination composable gets a Koin view model, passes the navigation arguments into it, and maps
 * each one-shot UI event from the view model to a navigation call. After each navigation it clears
 * the event. The content composable collects the view model's state flows and shows shimmer
 * placeholders while loading. It then either lays out a tabbed product list or hands deeper
 * catalogues to the nested store front screen. Product cards change favourites through the same
 * view model, and a bottom bar allows checkout only once the cart total reaches the first cart
 * entry's minimum order value.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.catelog

import android.graphics.Color.parseColor
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.StarRate
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_green
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.NLevelStoreFrontUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductCustomizationScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProductScreenUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR.BottomCheckOutUi
import com.zenravel.customer.android.presentation.ui.home.restaurants.tablistUi.SmartTabsList
import com.zenravel.customer.domain.models.response.catalogue.CatalogueItems
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/**
 * Destination in the home navigation graph. It needs the store front's user id, the parent
 * category id and a display name, and it returns a Boolean result to the screen that opened it.
 * Both the system back button and the app bar's back action return true.
 */
@HomeNavigationGraph()
@Destination
@Composable
fun CatalogueScreenUi(
    vrUserId: Int,
    parentCategoryId: Int,
    destinationsNavigator: DestinationsNavigator,
    storeFrontName: String,
    onProductBottomSheetBackResult: ResultRecipient<ProductScreenUiDestination, Boolean>,
    onBackPress: ResultBackNavigator<Boolean>
) {
    val viewModel = koinViewModel<MerchantCatalogueViewModel>()
    val selectedRestaurant = viewModel.getSelectedRestaurant()
    // The navigation ids are handed to the view model on each composition of this function, before
    // the cart is read.
    viewModel.setRequestParams(vrUserId, parentCategoryId)
    viewModel.getCartData()
    // Intercepts system back so the caller receives the true result instead of a plain pop with no
    // result.
    BackHandler {
            onBackPress.navigateBack(result = true)
    }
    // The product screen can close as canceled or with a value, and both outcomes trigger the same
    // cart reload. The returned Boolean itself is never read.
    onProductBottomSheetBackResult.onNavResult { result ->
        when (result) {
            NavResult.Canceled -> {
                viewModel.getCartData()
            }
            is NavResult.Value -> {
                viewModel.getCartData()
            }
        }
    }
    // Events are one-shot. Each branch navigates and then sets the event back to null, so the next
    // recomposition does not see the same event and navigate a second time.
    val events = viewModel.uiEvent.collectAsState().value
    if (events is RestaurantCatalogUIEvents.NavigateToProductScreen) {
        destinationsNavigator.navigate(
            ProductScreenUiDestination
        )
        viewModel.performUiEvent(null)
    }
    else if (events is RestaurantCatalogUIEvents.NavigateToProductCustomizationScreen) {
        destinationsNavigator.navigate(
            ProductCustomizationScreenUiDestination
        )
        viewModel.performUiEvent(null)
    }
    else if (events is RestaurantCatalogUIEvents.NavigateToCheckoutScreen) {
        destinationsNavigator.navigate(
            CheckoutScreenDestination
        )
        viewModel.performUiEvent(null)
    }
    else if (events is RestaurantCatalogUIEvents.NavigateToNLevelStoreFrontUI) {
        destinationsNavigator.navigate(
            NLevelStoreFrontUiDestination(events.vrUserID,events.storeName),
            onlyIfResumed = false
        ){
            launchSingleTop = true
            restoreState = true // Restore state
            popUpTo(CatalogueScreenUiDestination.route){
                inclusive = true
                saveState = true
            }
        }
        viewModel.performUiEvent(null)
    }
    BaseScreenComposable(viewModel = viewModel) {
        CatalogueScreenUiContent(
            viewModel = viewModel,
            storeFrontName = storeFrontName,
            onProductClick = { item ->
                viewModel.performUiEvent(
                    if (item.customization.isNullOrEmpty()) RestaurantCatalogUIEvents.NavigateToProductScreen
                    else RestaurantCatalogUIEvents.NavigateToProductCustomizationScreen
                )
                viewModel.setProductData(item)
            },
            onBackPress = onBackPress,
            destinationsNavigator
        )
    }
}

/**
 * Lays out a full-height column. A weighted top part holds the app bar, the placeholders and the
 * catalogue, and below it sit the optional minimum order banner and the checkout bar.
 */
@Composable
fun CatalogueScreenUiContent(
    viewModel: MerchantCatalogueViewModel,
    storeFrontName:String,
    onProductClick: (ProductData) -> Unit,
    onBackPress: ResultBackNavigator<Boolean>,
    destinationsNavigator: DestinationsNavigator
) {
    // The value is null when either the flow's value or its list is null. The null-or-empty check
    // further down then renders only the app bar, plus placeholders if loading.
    val catalogueItems = viewModel.catalogueItems.collectAsState()?.value?.catalogueItems
    val storeFrontUserId = viewModel.storeFrontUserId.collectAsState().value
    val cartList = viewModel.cartData.collectAsState().value
    val loading = viewModel.loading.collectAsState().value
    val totalCartValue = viewModel.totalCartValue.collectAsState().value

    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the banner and checkout bar do not use,
        // which keeps those two pinned to the bottom.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
           AppBarr(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .align(Alignment.CenterHorizontally),
                onNavigationClick = {onBackPress.navigateBack(result = true)}, title = storeFrontName)
            // Ten fixed placeholder rows stand in for products. This check does not exclude the
            // catalogue branch below, so placeholders and items render together whenever both are
            // present.
            if (loading){
                LazyColumn {
                    items(10) {
                        ShimmerProductPlaceHolder()
                    }
                }
            }
            if (!catalogueItems.isNullOrEmpty()) {
                // Depth 1 shows the tabbed product list, depth 2 opens the nested store front
                if (catalogueItems.firstOrNull()?.depth == 1){

                    // Categories whose product list is null or empty are dropped, so no tab opens
                    // onto an empty page. Selecting a tab logs the category through the view
                    // model.
                    SmartTabsListWithData(catalogueItems.filter { !it.productList.isNullOrEmpty() }, onProductClick = onProductClick) {
                        viewModel.logCategorySelectedEvent(it)
                    }
                }else if (catalogueItems.firstOrNull()?.depth == 2){
                    // Keyed on the list, so the navigation runs once per distinct list rather than
                    // on every recomposition. The items are stored on the view model first,
                    // because the destination receives only the user id and the store name. Unlike
                    // the event-driven branch above, this popUpTo does not set saveState.
                    LaunchedEffect(catalogueItems) {
                        viewModel.setCatalogueItem(catalogueItems)
                        destinationsNavigator.navigate(
                            NLevelStoreFrontUiDestination(
                                vrUserId = storeFrontUserId,
                                storeName = storeFrontName
                            ),
                            onlyIfResumed = false
                        ){
                            launchSingleTop = true
                            restoreState = true
                            popUpTo(CatalogueScreenUiDestination.route){
                                inclusive = true
                            }

                        }
                    }
                }
            }
        }

        // The view model decides whether the banner shows. The value comes from the first cart
        // entry when the cart has items, and otherwise from getMinimumOrderValue.
        if (viewModel.showMinimumOrderUi()){
            MinimumOrderUi(minimumOrderValue = if (cartList.isNotEmpty()) cartList.first().minimumOrderValue else viewModel.getMinimumOrderValue())
        }


        // The checkout bar appears only when the cart is non-empty, which also makes the first()
        // calls inside it safe.
        if (cartList.isNotEmpty()){
            BottomCheckOutUi(viewModel = viewModel) {
                // Only the first cart entry's minimum counts. For example, with a minimum of 1000,
                // a total of 900 sets the error "Minimum order amount PKR 1000", while a total of
                // 1000 or more sends the checkout event.
                if (totalCartValue >= cartList.first().minimumOrderValue){
                    viewModel.performUiEvent(RestaurantCatalogUIEvents.NavigateToCheckoutScreen)
                }else{
                    viewModel.setError("Minimum order amount PKR ${cartList.first().minimumOrderValue}")
                }
            }
        }


    }
}

/**
 * Adapts catalogue categories to SmartTabsList: one tab per category, with content showing the
 * category title followed by its product cards. Clicks on a product are forwarded unchanged.
 */
@Composable
fun SmartTabsListWithData(
    catalogueList: List<CatalogueItems>,
    onProductClick: (ProductData) -> Unit?,
    onCategoryClick: (CatalogueItems) -> Unit
) {
    SmartTabsList(
        items = catalogueList,
        id = {
            it.name ?: ""
        }, tab = { tab, selected ->
            Text(
                text = "${tab.name}",
                modifier = Modifier
                    .padding(12.sdp)
                    .fillMaxWidth(),
                color = Color.White,
                fontSize = 12.ssp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Light,
                style = byte_Typography.body1
            )
            if (selected){
                // Keyed on the tab, so onCategoryClick fires once when a tab becomes selected. It
                // does not fire again on later recompositions of that same selected tab.
                LaunchedEffect(tab) { onCategoryClick(tab) }
            }
        }, content = {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = "${it.name}",
                    modifier = Modifier
                        .padding(12.sdp)
                        .fillMaxWidth(),
                    color = Color.Black,
                    fontSize = 16.ssp,
                    fontWeight = FontWeight.Bold,
                    style = byte_Typography.body1
                )

                // Inside the click lambda, it is the clicked ProductData, which shadows the
                // category. The category's catalogueId goes along with each card so favourite
                // changes can name their category.
                it.productList?.forEach {data ->
                    ProductListUi(item = data, onProductClick = { onProductClick(it) }, it.catalogueId)
                }
            }
        })
}

/**
 * Draws one product card in a ConstraintLayout. The image sits on the left and the text column
 * sits between the image and the favourite button. The info row (halal, spice level, cart count)
 * goes under the image, and an optional tag label goes beneath the info row. Tapping anywhere on
 * the card passes the product to onProductClick.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ProductListUi(item: ProductData, onProductClick: (ProductData) -> Unit, catalogueId: Int?) {
    // Resolved from the current ViewModelStoreOwner, so inside the same navigation entry this is
    // the instance the screen uses.
    val viewModel = koinViewModel<MerchantCatalogueViewModel>()
    val productRatingVisibility = viewModel.productRatingVisibilityConfigsUiState.collectAsState().value
    Card(
        onClick = {
            onProductClick(item)
        },
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(5.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 5.dp
    ) {
       ConstraintLayout(
           modifier = Modifier
               .fillMaxWidth()
               .padding(10.dp)
       ) {
           val (tv_name,tv_price,iv_img,btn_fav,tv_info,tv_label,tv_new_label,tv_rating_count) = createRefs()
           val margin5Sdp = 5.sdp
           val margin1Sdp = 1.sdp
           // Always shows the bundled fallback drawable, capped at 80 by 90 sdp. Linking both top
           // and bottom to the parent centres it vertically.
           Image(painter = painterResource(id = R.drawable.ic_fallback_image), contentDescription = "",
               modifier = Modifier
                   .sizeIn(maxHeight = 80.sdp, maxWidth = 90.sdp)
                   .clip(RoundedCornerShape(10.dp))
                   .constrainAs(iv_img) {
                       start.linkTo(parent.start, 0.dp)
                       bottom.linkTo(parent.bottom, 0.dp)
                       top.linkTo(parent.top, 0.dp)
                   }
           )
           // fillToConstraints stretches the column from the image's end to 5 sdp before the
           // favourite button, so long names wrap instead of running under the heart.
           Column(
               modifier = Modifier
                   .padding(top = 10.sdp, start = 10.sdp)
                   .constrainAs(tv_name) {
                       top.linkTo(parent.top)
                       start.linkTo(iv_img.end)
                       end.linkTo(btn_fav.start, margin5Sdp)
                       width = Dimension.fillToConstraints
                   }
                   ,
                horizontalAlignment = Alignment.Start
           ){
               Text(
                   text = "${item?.name}",
                   color = Color.Black,
                   fontSize = 14.ssp,
                   fontWeight = FontWeight.Bold,
                   style = byte_Typography.body1
               )

              // SpaceBetween spreads the rating, the star and the bracketed count across the full
              // width of the text column.
              Row(
                  modifier = Modifier
                      .fillMaxWidth()
                      .padding(vertical = 2.sdp),
                 verticalAlignment = Alignment.CenterVertically,
                 horizontalArrangement = Arrangement.SpaceBetween
              ) {
                  Text(
                      text = "${item?.productRating}",
                      modifier = Modifier,
                      color = Color.Black,
                      fontSize = 14.ssp,
                      fontWeight = FontWeight.Medium,
                      style = byte_Typography.body1
                  )
                  Spacer(modifier = Modifier.width(2.sdp))
                  Icon(modifier = Modifier.size(15.sdp),imageVector = Icons.Default.StarRate, contentDescription = "", tint = theme_green)
                  Text(
                      text = "(${item?.productRatingCount})",
                      modifier = Modifier.padding(horizontal = 4.dp),
                      color = Color.Black,
                      fontSize = 12.ssp,
                      fontWeight = FontWeight.Medium,
                      style = byte_Typography.body1
                  )
              }

               // Prep time appears only when displayPreparationTime is true. For example, value 15
               // with unit "min" prints "15 min". In every other case the Text stays in the layout
               // with empty content and still takes its padding.
               Text(
                   "${if (item?.style?.displayPreparationTime == true) (item.style.prepTime.value.toString()+ " "+item.style.prepTime.unit) else ""}",
                   modifier = Modifier
                       .padding(horizontal = 2.sdp, vertical = 2.sdp),
                   color = Color.Black,
                   fontSize = 12.ssp,
                   fontWeight = FontWeight.Medium,
                   style = byte_Typography.body1
               )

               Row(
                   modifier = Modifier.padding(bottom = 1.sdp),
                   verticalAlignment = Alignment.CenterVertically
               ) {
                   Text(
                       text = "${item?.style?.newPrice}",
                       modifier = Modifier
                           .padding(end = 1.sdp),
                       color = Color.Black,
                       fontSize = 12.ssp,
                       fontWeight = FontWeight.Light,
                       style = byte_Typography.body1
                   )
                   // The old price is struck through, and only shown when its text is non-empty.
                   if (item?.style?.oldPriceText?.isNotEmpty() == true){
                       Text(
                           text = "${item.style.oldPriceText}",
                           modifier = Modifier
                               .padding(end = 1.sdp),
                           color = Color.Gray,
                           fontSize = 12.ssp,
                           fontWeight = FontWeight.Light,
                           style = byte_Typography.body1,
                           textDecoration = TextDecoration.LineThrough
                       )
                   }

                   // A null percentage is treated as 0, so no badge appears. A percentage of 20
                   // gives a "20% off" badge.
                   if ((item?.percentage ?: 0) > 0) ProductLabelUi(
                       modifier = Modifier
                           .padding(vertical = 1.sdp, horizontal = 2.sdp),
                       text = "${item?.percentage}% off",
                       bgHexColour = "#F2501D",
                       textHexColour = "#ffffff"
                   )

               }

           }

           // Pinned to the top end of the card. The filled or outline heart reflects isFavourite,
           // and a tap removes or adds the product through the view model along with its
           // catalogueId.
           ProductFavUi(
               modifier = Modifier
                   .constrainAs(btn_fav) {
                       top.linkTo(parent.top)
                       end.linkTo(parent.end)
                   },
               icon = if (item?.isFavourite == true) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
               onFavClick = {
                   if (item.isFavourite) viewModel.removeProductFromFavourite(item, catalogueId)
                   else viewModel.addProductToFavourites(item, catalogueId)
               }
           )

           // Starts 1 sdp below the image's bottom, runs from the image's end to the parent's end,
           // and is anchored to the parent's bottom.
           Row(
               modifier = Modifier
                   .padding(vertical = 8.dp)
                   .fillMaxWidth()
                   .constrainAs(tv_info) {
                       start.linkTo(iv_img.end, 0.dp)
                       bottom.linkTo(parent.bottom, 0.dp)
                       end.linkTo(parent.end, 0.dp)
                       top.linkTo(iv_img.bottom, margin1Sdp)
                   },
               verticalAlignment = Alignment.Bottom,
               horizontalArrangement = Arrangement.Start
           ) {
                if (item?.attribute?.isHalal == true) {
                    Row(
                        modifier = Modifier,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Image(
                            modifier = Modifier.size(8.sdp),
                            painter = painterResource(id = R.drawable.halal),
                            contentDescription = ""
                        )
                        Text(
                            text = "Halal",
                            modifier = Modifier
                                .padding(start = 2.dp),
                            color = Color.Black,
                            fontSize = 10.ssp,
                            fontWeight = FontWeight.Light,
                            style = byte_Typography.body1
                        )
                        Spacer(modifier = Modifier.width(4.sdp))
                    }
                }

               // Any level below 2, including 0 or a negative value, draws a single chili. A level
               // of n from 2 upward draws n chilies, so level 3 shows three icons before the
               // label.
               if (item?.style?.spicy?.displayIndicator == true){
                   Row(
                       modifier = Modifier,
                       verticalAlignment = Alignment.CenterVertically,
                   ) {
                       if (item.style.spicy.level < 2){
                           Image(
                               modifier = Modifier
                                   .size(8.sdp),
                               painter = painterResource(id = R.drawable.red_chili_pepper__1_),
                               contentDescription = ""
                           )
                       }else{
                           Row(verticalAlignment = Alignment.CenterVertically){
                               for (index in 1..item.style.spicy.level) {
                                   Image(
                                       modifier = Modifier
                                           .size(8.sdp),
                                       painter = painterResource(id = R.drawable.red_chili_pepper__1_),
                                       contentDescription = ""
                                   )
                               }
                           }
                       }

                       Text(
                           text = item.style.spicy.label,
                           modifier = Modifier
                               .padding(start = 1.sdp),
                           color = Color.Black,
                           fontSize = 10.ssp,
                           fontWeight = FontWeight.Light,
                           style = byte_Typography.body1
                       )
                   }
               }

               // The weighted spacer pushes the cart count badge to the far end of the row.
               Spacer(modifier = Modifier.weight(1f))
               // The badge shows only when the loaded config sets isCartNumberVisible. A null
               // config hides it.
               if (productRatingVisibility?.isCartNumberVisible == true){
                   ProductLabelUi(
                       modifier = Modifier
                           .padding(horizontal = 5.dp)
                           .align(Alignment.Bottom),
                       text = "${item?.cartCount}",
                       bgHexColour = "#12D818",
                       textHexColour = "#ffffff"
                   )
               }

           }

           // Only the first tag is shown. A missing tag text shows as empty, and a missing colour
           // falls back to the default hex value.
           if (item?.style?.tags?.isNotEmpty() == true){
               ProductLabelUi(
                   modifier = Modifier
                       .constrainAs(
                           tv_label
                       ) {
                           top.linkTo(tv_info.bottom, 2.dp)
                           bottom.linkTo(parent.bottom, 0.dp)
                           start.linkTo(iv_img.end)
                           end.linkTo(parent.end, 2.dp)
                       }
                       .padding(top = 8.dp, bottom = 2.dp, end = 8.dp, start = 12.dp),
                   text = item.style.tags.getOrNull(0)?.tag ?: "",
                   bgHexColour = item.style.tags.getOrNull(0)?.color?:"#F2501D",
                   textHexColour = "#ffffff"
               )
           }

       }
    }
}

/**
 * Draws the chili drawable at 20 dp, tinted with the given colour.
 */
@Composable
fun PepperIcon(color: Color) {
    Icon(
        painter = painterResource(id = R.drawable.red_chili_pepper__1_),
        contentDescription = "Mirchi",
        modifier = Modifier.size(20.dp),
        tint = color // Use the provided color for the icon
    )
}

/**
 * Appends clickable to the caller's modifier, which already carries the constraint link, so the
 * whole box around the icon becomes the tap target.
 */
@Composable
fun ProductFavUi(modifier: Modifier, icon: ImageVector, onFavClick: () -> Unit) {
    Box(
        modifier = modifier
            .clickable { onFavClick() },
        contentAlignment = Alignment.Center
    ) {
        Icon(imageVector = icon, contentDescription = "", tint = theme_light_primary)
    }
}

/**
 * Draws a rounded, coloured pill with bold centred text. Both colours go through
 * android.graphics.Color.parseColor, which throws IllegalArgumentException on a string it cannot
 * parse. This includes tag colours that come from product data.
 */
@Composable
fun ProductLabelUi(modifier: Modifier, text: String, bgHexColour: String,textHexColour:String) {
    Box(
        modifier = modifier
            .background(Color(parseColor(bgHexColour)), RoundedCornerShape(10.dp))
            .padding(start = 5.dp, end = 5.dp, top = 2.dp, bottom = 4.dp),
        contentAlignment = Alignment.Center
    ){
        Text(
            text = text,
            modifier = Modifier
                .padding(start = 4.dp, end = 4.dp),
            color = Color(parseColor(textHexColour)),
            fontSize = 12.ssp,
            fontWeight = FontWeight.ExtraBold,
            textAlign = TextAlign.Center,
            style = byte_Typography.body1
        )
    }
}

/**
 * A full-width, half-transparent grey strip with the minimum order amount centred in white text.
 */
@Composable
fun MinimumOrderUi(minimumOrderValue:Int?) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .background(Color.Gray.copy(alpha = 0.5f)),
        horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
        Text(
            text = "Minimum order amount PKR$minimumOrderValue",
            modifier = Modifier.align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }
}
