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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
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
    val list = viewModel.filterFavProduct.collectAsState()
    val cartList = viewModel.cartData.collectAsState()
    Scaffold(

        modifier = Modifier.fillMaxSize(), topBar = {}
    ) {
        Column(modifier = Modifier.fillMaxSize())
        {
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
            if (cartList.value.isNotEmpty()) {
                BottomCheckOutFavUi(viewModel, { checkOutClick(viewModel, destinationsNavigator, cartList) }) //Checkout bottom layout
            }
        }//column layout end

    }
}








//All UI Constituents

@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun BottomCheckOutFavUi(viewModel: FavouritesRestaurantsViewModel, onClick: () -> Unit) {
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
            Text(
                text = Utils.getAmountWithCurrencyName(
                    cartList.value.sumOf {
                        it.totalPriceIncludingCustomizationsCost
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








@SuppressLint("StateFlowValueCalledInComposition")
@Composable
fun FavProductListUi(
    item: ProductData,
    onProductClick: (ProductData) -> Unit,
    catalogueId: Int?,
    restaurantsViewModel: FavouritesRestaurantsViewModel
) {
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
