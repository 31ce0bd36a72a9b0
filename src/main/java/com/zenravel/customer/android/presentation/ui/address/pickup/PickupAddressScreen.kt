/*
 * Shows pickup locations from the view model's config state as a list under an app bar, and
 * returns the tapped one to the previous screen. The screen collects pickupLocationConfigUiState,
 * so the list recomposes whenever the view model emits a new config. A tap first hands the
 * PickupLocation to the view model, then builds LocationDetails from its string fields and
 * navigates back. PickupLocationRow draws each entry as a clickable card.
 */
package com.zenravel.customer.android.presentation.ui.address.pickup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.firebase.models.pickuplocation.PickupLocation
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.androidx.compose.koinViewModel

/** Byte's pickup points (remote config); the chosen one becomes the selected address and goes back to the caller. */
@HomeNavigationGraph
@Destination
@Composable
fun PickupAddressScreenUi(
    navigator: DestinationsNavigator,
    resultBackNavigator: ResultBackNavigator<LocationDetails?>
) {
    val viewModel = koinViewModel<PickupAddressViewModel>()
    val pickupLocationConfig by viewModel.pickupLocationConfigUiState.collectAsState()

    BaseScreenComposable(viewModel = viewModel) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The app bar's navigation icon calls navigateUp, so leaving this way sends no
            // location back.
            AppBarr(
                Modifier.padding(vertical = 5.dp),
                onNavigationClick = { navigator.navigateUp() },
                title = "Pickup Location"
            )
            LazyColumn {
                item(content = ComposableSingletonsPickupAddressScreenKt.nearbyLocationsHeader)
                // Rows are looked up by index into pickup_locations, so an empty list shows only
                // the header item.
                items(pickupLocationConfig.pickup_locations.size) { index ->
                    val pickupLocation = pickupLocationConfig.pickup_locations[index]
                    PickupLocationRow(pickupLocation) {
                        // The view model is updated before navigateBack, while this screen is
                        // still current.
                        viewModel.setSelectedPickupLocation(it)
                        // Missing or non-numeric coordinates become 0.0: "12.97" gives 12.97,
                        // while null or "abc" gives 0.0. A missing address or name becomes an
                        // empty string, so the caller always gets a non-null LocationDetails.
                        resultBackNavigator.navigateBack(
                            LocationDetails(
                                it.longitude?.toDoubleOrNull() ?: 0.0,
                                it.latitude?.toDoubleOrNull() ?: 0.0,
                                it.address ?: "",
                                it.name ?: ""
                            )
                        )
                    }
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PickupLocationRow(pickupLocation: PickupLocation, onSelected: (PickupLocation) -> Unit) {
    // The whole card is the click target, and it passes back the same PickupLocation it displays.
    Card(
        onClick = { onSelected(pickupLocation) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.sdp, vertical = 5.sdp),
        elevation = 5.dp
    ) {
        Column(modifier = Modifier.padding(10.sdp)) {
            // The name is shown in bold above a grey address line. Null fields show as empty text;
            // the row is not hidden.
            Text(
                text = pickupLocation.name ?: "",
                fontSize = 14.ssp,
                fontWeight = FontWeight.Bold,
                style = byte_Typography.body1
            )
            Text(
                text = pickupLocation.address ?: "",
                modifier = Modifier.padding(top = 5.dp),
                color = Color.Gray,
                fontSize = 12.ssp,
                style = byte_Typography.body1
            )
        }
    }
}
