/*
 * Handles the map screen's action button, which works in two modes chosen by isActionButtonNext.
 * In one mode it moves on to saving the current address; in the other it resolves the address at
 * the map's camera target.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import android.location.Location
import androidx.compose.runtime.State
import com.google.android.gms.maps.model.CameraPosition
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails
import java.util.concurrent.atomic.AtomicReference

internal class MapViewContainerActionButtonClick(
    private val viewModel: MapViewModel,
    private val currentLocation: Location,
    private val currentAddress: String,
    private val editAddressDetail: EditAddress?,
    private val cameraPositionState: AtomicReference<CameraPosition?>,
    private val isActionButtonNext: State<Boolean>
) : kotlin.Function0<Unit> {
    override fun invoke() {
        // isActionButtonNext is Compose State, so the mode is read at click time and not when this
        // object was built.
        if (isActionButtonNext.value) {
            // A null editAddressDetail is replaced by a default EditAddress() before the event is
            // sent.
            viewModel.performUiEvent(
                GoogleMapUIEvents.NavigateToSaveAddress(
                    locationDetails = LocationDetails(
                        currentLocation.longitude,
                        currentLocation.latitude,
                        currentAddress
                    ),
                    editAddressDetail = editAddressDetail ?: EditAddress()
                )
            )
        } else {
            // Reads the camera position last stored in the shared AtomicReference, such as the one
            // MapViewContainerMapUpdate sets each time the camera goes idle. The reference must be
            // non-null by the first click in this mode.
            viewModel.onGetAddressButtonClicked(
                cameraPositionState.get()!!.target.latitude,
                cameraPositionState.get()!!.target.longitude
            )
        }
    }
}
