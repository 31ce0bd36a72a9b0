/*
 * Shows a map screen for picking an address: the map is centred on the view model's location, a
 * pin is drawn over the centre, a read-only field shows the address looked up for that location
 * and an action button moves the flow on. SelectAddressFromMap sets the location from the
 * navigation argument or from the search screen's result, and turns one-shot UI events from
 * MapViewModel into navigation to the search or save screens, clearing each event afterwards.
 * MapAddressPickerView builds the map part only once the location is not (0, 0). MapViewContainer
 * wires map, field and button to the view model through helper callbacks that share one
 * camera-position reference.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import android.location.Location
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.ui.ActionButton
import com.zenravel.customer.android.presentation.ui.destinations.SaveAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SearchAddressUiDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.android.presentation.utils.rememberMapViewWithLifecycle
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.ssp
import java.util.concurrent.atomic.AtomicReference
import org.koin.androidx.compose.getViewModel

/**
 * Destination in the home graph; address defaults to an empty EditAddress and is only passed down
 * to the action button's click helper.
 */
@HomeNavigationGraph
@Destination
@Composable
fun SelectAddressFromMap(
    destinationsNavigator: DestinationsNavigator,
    onSearchScreenBack: ResultRecipient<SearchAddressUiDestination, LocationDetails>,
    onAddAddressBack: ResultRecipient<SaveAddressUiDestination, Boolean>,
    resultNavigator: ResultBackNavigator<Boolean>,
    details: LocationDetails? = null,
    address: EditAddress = EditAddress()
) {

    // Koin supplies the view model; every piece of map state below is read from it or written to
    // it.
    val viewModel: MapViewModel = getViewModel()
    // Once for this screen, not again when it comes back from the search screen
    rememberSaveable(details) {
        // A null details leaves the view model's current location untouched.
        details?.let {
            viewModel.updateLocation(latitude = it.latitude, longitude = it.longitude)
        }
        // The saved value is only a marker; the side effect above is what matters.
        true
    }

    onAddAddressBack.onNavResult {
        when (it) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                // Only a true result from the save screen also closes this screen, passing true
                // back to whoever opened it; false or cancel keep the user on the map.
                if (it.value) {
                    resultNavigator.navigateBack(result = true)
                }
            }
        }
    }

    onSearchScreenBack.onNavResult {
        when (it) {
            NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                // A place picked on the search screen recentres the map: the new location changes
                // the currentLocation and cameraPositionState keys further down, so the camera
                // moves.
                viewModel.updateLocation(
                    latitude = it.value.latitude,
                    longitude = it.value.longitude,
                )
            }
        }
    }

    val state = viewModel.uiEvent.collectAsState()
    state.value?.let {
        when (it) {
            is GoogleMapUIEvents.NavigateToSaveAddress -> {
                destinationsNavigator.navigate(
                    SaveAddressUiDestination(
                        locationDetails = it.locationDetails,
                        editAddressDetails = it.editAddressDetail
                    )
                )
                // Clearing the event right after navigating stops the next recomposition from
                // navigating a second time.
                viewModel.performUiEvent(null)
            }

            is GoogleMapUIEvents.NavigateToSearchAddress -> {
                destinationsNavigator.navigate(SearchAddressUiDestination)
                // Same reset as for the save screen, so the search screen opens once per event.
                viewModel.performUiEvent(null)
            }
        }
    }

    MapAddressPickerView(viewModel, address)
}

@Composable
fun MapAddressPickerView(viewModel: MapViewModel, address: EditAddress?) {
    Surface(color = MaterialTheme.colors.background) {
        // One MapView for this picker, handed to the AndroidView factory in MapViewContainer.
        val mapView = rememberMapViewWithLifecycle()
        val location = viewModel.location.collectAsState()
        // Keeps the view model's own addressText object, so the write below updates the view
        // model's state rather than a local copy.
        val addressText = remember { viewModel.addressText }
        val context = LocalContext.current

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(modifier = Modifier.fillMaxSize()) {
                // (0.0, 0.0) counts as no location yet, and then only the pin overlay is drawn;
                // latitude 0.0 with longitude 12.5 still shows the map.
                if (location.value.latitude != 0.0 || location.value.longitude != 0.0) {
                    // The lookup runs during composition, so each recomposition with a set
                    // location writes a fresh address before the field reads it.
                    addressText.value = viewModel.getAddressFromLocation(context)
                    MapViewContainer(
                        mapView,
                        viewModel,
                        location.value,
                        addressText.value,
                        address
                    )
                }

                // Declared after the map so it stacks on top of it in the Box.
                MapPinOverlay()
            }
        }
    }
}

@Composable
fun MapPinOverlay() {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Two equal-weight halves: the pin is bottom-aligned in the top half, so its lower edge
        // sits at the vertical centre of the overlay.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            contentAlignment = Alignment.BottomCenter
        ) {
            Image(
                bitmap = ImageBitmap.imageResource(R.drawable.pin).asAndroidBitmap().asImageBitmap(),
                contentDescription = "Pin Image",
                modifier = Modifier.size(30.dp),
            )
        }
        // Empty lower half that balances the weights; without it the top box would take the full
        // height and the pin would drop to the bottom edge.
        Box(modifier = Modifier.weight(1f))
    }
}

/**
 * Lays out map, address field and action button in a ConstraintLayout; their behaviour and
 * constraints come from the MapViewContainer helper values passed in.
 */
@Composable
private fun MapViewContainer(
    mapView: MapView,
    model: MapViewModel,
    location: Location,
    currentAddress: String,
    address: EditAddress?,
) {
    // Shared with the map and action button callbacks.
    val cameraPositionState = remember(location) {
        // Keyed on location: a new location replaces the reference with a fresh position at that
        // point and zoom 15, dropping whatever the old reference held.
        AtomicReference<CameraPosition?>(
            CameraPosition.fromLatLngZoom(LatLng(location.latitude, location.longitude), 15f)
        )
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (mapViewRef, textFieldRef, actionBtnRef) = createRefs()
        // Rebuilt on each composition, but LatLng compares coordinates in equals, so the remember
        // key below changes only when the coordinates do.
        val currentLocation = LatLng(location.latitude, location.longitude)
        // Picks the button label and is handed to the click helper as a State, so the helper can
        // read the value current at click time.
        val isActionButtonVisible = model.isActionButtonNext.collectAsState()

        AndroidView(
            factory = MapViewContainerMapFactory(mapView),
            modifier = Modifier.constrainAs(mapViewRef, MapViewContainerMapConstraints),
            // The camera moves to the location when it changes, not on every recomposition
            update = remember(currentLocation, cameraPositionState) {
                MapViewContainerMapUpdate(
                    mapView,
                    currentLocation,
                    model,
                    cameraPositionState
                )
            }
        )

        // Read-only display of the looked-up address: with enabled false it takes no typing, and
        // the clickable modifier sends taps to the address-field helper. Background and border
        // come after the padding, so they frame only the inner field, and the placeholder shows
        // while currentAddress is empty.
        TextField(
            value = currentAddress,
            onValueChange = MapViewContainerAddressChange,
            modifier = Modifier
                .constrainAs(textFieldRef, MapViewContainerAddressFieldConstraints)
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 40.dp,
                    end = 20.dp,
                    bottom = 0.dp
                )
                .clickable(
                    onClick = MapViewContainerAddressFieldClick(model)
                )
                .background(
                    color = Color.White,
                )
                .border(1.dp, MaterialTheme.colors.primary, RoundedCornerShape(5.dp)),
            enabled = false,
            textStyle = TextStyle(
                color = Color.Black,
                fontSize = 14.ssp,
            ),
            placeholder = {
                Text(text = stringResource(R.string.enter_address))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text
            ),
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        ActionButton(
            modifier = Modifier.constrainAs(actionBtnRef, MapViewContainerActionButtonConstraints),
            text = if (isActionButtonVisible.value) {
                stringResource(R.string.next_sentence_case)
            } else {
                stringResource(R.string.get_address)
            },
            onClick = MapViewContainerActionButtonClick(
                model,
                location,
                currentAddress,
                address,
                cameraPositionState,
                isActionButtonVisible
            ),
        )
    }
}
