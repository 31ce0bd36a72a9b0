/*
 * Builds the search screen: a text field that asks SearchViewModel for results when the keyboard's
 * search key is pressed, a products/restaurants toggle, and a lazy list of matching products or
 * restaurants. Data flows one way: the content collects showLists, isProductEnable and
 * searchResultUiState from the view model and redraws when any of them changes. The toggle writes
 * isProductEnable straight back to the view model. The query text lives only in the search bar's
 * remembered state and reaches the view model only through the search action. Each result card
 * builds its inner layout by calling a constraint-content builder inside a ConstraintLayout.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.ProductsAndRestaurantsToggle
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.getViewModel

/**
 * Registered as a destination in the home navigation graph; it gets the view model from Koin and
 * wraps the content in BaseScreenComposable with that same instance.
 */
@Destination
@HomeNavigationGraph
@Composable
fun SearchScreenUi(destinationsNavigator: DestinationsNavigator) {
    val viewModel: SearchViewModel = getViewModel<SearchViewModel>()
    BaseScreenComposable(viewModel) {
        SearchScreenContent(viewModel,  destinationsNavigator)
    }
}

@Composable
fun SearchScreenContent(
    viewModel: SearchViewModel,
   destinationsNavigator: DestinationsNavigator
) {
    // Each flow is collected as Compose state, so the column recomposes whenever the view model
    // updates any of the three.
    val showLists by viewModel.showLists.collectAsState()
    val isProductEnable by viewModel.isProductEnable.collectAsState()
    val searchData by viewModel.searchResultUiState.collectAsState()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
            SearchBar(viewModel)
            // The toggle reports the chosen label as a string; only an exact match with "Products"
            // turns product mode on, and any other label selects restaurants.
            ProductsAndRestaurantsToggle(Modifier, onItemSelected = { viewModel.isProductEnable.value = it == "Products" }, isProductEnable = isProductEnable )
           // Nothing below the toggle is drawn until the view model sets showLists to true.
           if (showLists){
               if (isProductEnable){
                   // A null searchResult or a null list becomes an empty list through orEmpty, so
                   // the LazyColumn shows no rows instead of failing.
                   LazyColumn { items(searchData.searchResult?.products.orEmpty()) { ProductListSearch(it) } }
               }else{
                   LazyColumn { items(searchData.searchResult?.restaurants.orEmpty()) { RestaurantListViewSearch(it) } }
               }
           }
    }
}

@Composable
fun SearchBar(
    viewModel: SearchViewModel,
) {
    // The query is kept locally and survives recomposition through remember; typing alone never
    // calls the view model.
    var searchQuery by remember { mutableStateOf("") }

    val focusRequester1 = remember { FocusRequester() }

    TextField(
        value = searchQuery,
        onValueChange = {
            searchQuery =it
        },
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
            .background(theme_light_primary, shape = RoundedCornerShape(30.dp))
            .focusRequester(focusRequester1),
        placeholder = { Text(text = "Find your cravings", style = TextStyle(fontWeight = FontWeight.Normal,fontSize = 16.ssp))},
        leadingIcon = {
            Icon(
                Icons.Default.Search,
                contentDescription = null,
                tint = Color.White
            )
        },
        singleLine = true, maxLines = 1,
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent, cursorColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        ),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Search
        ),
        keyboardActions = KeyboardActions(
            onSearch = {
                // Handle Search action
                viewModel.getSearchResults(searchQuery)
            }
        ),
        textStyle = TextStyle(color = Color.White, fontSize = 16.ssp, fontWeight = FontWeight.Normal)

    )

    // Keyed on Unit, so it runs once when SearchBar enters composition. Effects run after
    // composition, when the focusRequester modifier is already attached to the field.
    LaunchedEffect(Unit) {
        focusRequester1.requestFocus()
    }

}


@Composable
fun RestaurantsResult(
    viewModel: SearchViewModel,
    destinationsNavigator: DestinationsNavigator,
    searchData: SearchResultUiState
) {

}

@Composable
fun RestaurantListViewSearch(
    data: StoreFrontData?
) {

    val image = data?.logo
    // Adds delivery time and preparation time, each treated as 0 when data or the field is null,
    // then turns the sum into a string; for example, 25 + 15 gives "40".
    val startTime = "${(data?.merchantDeliveryTime ?: 0) + (data?.orderPreparationTime ?: 0)}"
    // Parses that string back and subtracts 10, so "40" becomes "30"; when both times are missing,
    // the result is "-10". Both strings are then passed to the constraint content.
    val calculatedTime = "${(startTime.toInt() - 10)}"

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(230.dp)
            .padding(5.dp),
        shape = RoundedCornerShape(20.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The builder receives this ConstraintLayout scope and a click handler that does
            // nothing, and returns a composable lambda; the trailing () invokes it at once.
            RestaurantListViewSearchConstraintContent(this, {}, image,data,calculatedTime,startTime)()
        }
    }
}


@Composable
fun ProductListSearch(item: ProductData) {

    // No height is set, so the card's height follows its padded content.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentWidth()
            .padding(5.dp),
        elevation = 5.dp,
        shape = RoundedCornerShape(10.dp),
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        ) {
            // Same pattern as the restaurant card: a fixed 0 and a no-op click handler are passed,
            // and the returned lambda is invoked immediately.
            ProductListSearchConstraintContent(this, 0, {}, item)()
        }
    }

}
