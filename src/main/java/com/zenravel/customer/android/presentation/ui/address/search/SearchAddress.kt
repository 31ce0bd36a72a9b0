/*
 * Runs the place-search screen: the user types a query, predictions load into a list, and tapping
 * one fetches that place's details. SearchAddressUi handles navigation: it collects
 * locationDetailsUiState and, once a result with a geometry location arrives, navigates back with
 * its coordinates. SearchAddressContent keeps the query locally and calls fetchPlaces from both
 * the keyboard search action and the button, showing shimmer rows while loading is true.
 * PredictionRow draws one prediction and reports taps, which become fetchLocationDetails calls
 * with the prediction's placeId.
 */
package com.zenravel.customer.android.presentation.ui.address.search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.response.location.Prediction
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/** Places search: the picked place's position goes back to the map. */
@HomeNavigationGraph
@Destination
@Composable
fun SearchAddressUi(
    destinationsNavigator: DestinationsNavigator,
    resultNavigator: ResultBackNavigator<LocationDetails>
) {
    val viewModel = koinViewModel<SearchAddressViewModel>()
    val locationDetails by viewModel.locationDetailsUiState.collectAsState()

    // This check runs on every composition. It navigates only when contentIfNotHandled returns a
    // value whose geometry location is non-null, and a missing lat or lng becomes 0.0.
    locationDetails.contentIfNotHandled?.result?.geometry?.location?.let { location ->
        resultNavigator.navigateBack(LocationDetails(location.lng ?: 0.0, location.lat ?: 0.0))
    }

    // The content gets this same view model instance, so its fetchLocationDetails calls feed the
    // locationDetailsUiState read above.
    BaseScreenComposable(viewModel = viewModel) {
        SearchAddressContent(destinationsNavigator, viewModel)
    }
}

@Composable
fun SearchAddressContent(destinationsNavigator: DestinationsNavigator, viewModel: SearchAddressViewModel) {
    val searchAddressUiState by viewModel.searchAddressUiState.collectAsState()
    val loading by viewModel.loading.collectAsState()
    // The query lives only in this composable's remembered state; the view model sees it only when
    // a search is triggered.
    var query by remember { mutableStateOf("") }

    Column(modifier = Modifier.fillMaxSize()) {
        AppBarr(
            Modifier.padding(vertical = 5.dp),
            onNavigationClick = { destinationsNavigator.navigateUp() },
            title = "Search Address"
        )
        OutlinedTextField(
            value = query,
            onValueChange = { query = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.sdp, vertical = 5.sdp),
            textStyle = byte_Typography.body1,
            placeholder = ComposableSingletonsSearchAddressKt.searchPlaceholder,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { viewModel.fetchPlaces(query) }),
            singleLine = true,
            colors = TextFieldDefaults.outlinedTextFieldColors(
                focusedBorderColor = theme_light_primary,
                unfocusedBorderColor = Color.LightGray
            )
        )
        Button(
            onClick = { viewModel.fetchPlaces(query) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.sdp, vertical = 5.sdp),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary),
            content = ComposableSingletonsSearchAddressKt.searchButtonText
        )
        LazyColumn {
            // While loading, three shimmer placeholders replace the predictions list entirely.
            if (loading) {
                items(3) { ShimmerAnimation() }
            } else {
                items(searchAddressUiState.predictions.size) { index ->
                    PredictionRow(searchAddressUiState.predictions[index]) {
                        // A null placeId is sent as an empty string; the call is still made.
                        viewModel.fetchLocationDetails(it.placeId ?: "")
                    }
                }
            }
        }
    }
}

@Composable
fun PredictionRow(prediction: Prediction, onSelected: (Prediction) -> Unit) {
    // clickable comes before padding, so the padded area also responds to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelected(prediction) }
            .padding(horizontal = 15.sdp, vertical = 8.sdp)
    ) {
        // The primary text falls back from mainText to description to empty. The secondary line is
        // empty when structuredFormatting or secondaryText is missing.
        Text(
            text = prediction.structuredFormatting?.mainText ?: prediction.description ?: "",
            fontSize = 14.ssp,
            fontWeight = FontWeight.SemiBold,
            style = byte_Typography.body1
        )
        Text(
            text = prediction.structuredFormatting?.secondaryText ?: "",
            color = Color.Gray,
            fontSize = 12.ssp,
            style = byte_Typography.body1
        )
    }
    // The Divider is emitted after the Column, so it sits outside the clickable area and follows
    // each row within the same list item.
    Divider()
}
