/*
 * Holds the map screen's chosen position and converts between it and address text. On creation it
 * takes one update from the location use case. After that, updateLocation, typed text (geocoded
 * after a pause) and the get-address button replace the value of the location flow, which the UI
 * observes. getAddressFromLocation reverse-geocodes the current value when asked.
 * isActionButtonNext becomes true when a position is confirmed and false when the camera starts
 * moving, and uiEvent holds the last event passed to performUiEvent.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.CountDownTimer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.Locale
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

class MapViewModel(
    private val currentLocationUpdateUseCase: CurrentLocationUpdateUseCase,
) : BaseViewModel() {

    /**
     * Keeps the pending timer from onTextChanged so that a newer keystroke can cancel it.
     */
    var timer: CountDownTimer? = null
    /**
     * Starts at latitude 0.0 and longitude 0.0, which getInitialLocation treats as "no location
     * yet".
     */
    val location = MutableStateFlow(Location(""))
    val addressText: MutableState<String> = mutableStateOf("")

    private var _isActionButtonNext = MutableStateFlow(false)

    val isActionButtonNext = _isActionButtonNext.asStateFlow()
    private val _uiEvent = MutableStateFlow<GoogleMapUIEvents?>(null)

    val uiEvent: StateFlow<GoogleMapUIEvents?> = _uiEvent

    init {
        getInitialLocation()
    }
    fun performUiEvent(uiEvent: GoogleMapUIEvents?) {
        _uiEvent.value = uiEvent
    }

    private fun getInitialLocation() {
        viewModelScope.launch {
            currentLocationUpdateUseCase.fetchUpdates().collect { mapDetailDto ->
                // The device's position unless a location was given already (an address being edited, a search result)
                if (location.value.latitude == 0.0 && location.value.longitude == 0.0) {
                    updateLocation(
                        latitude = mapDetailDto.latitude,
                        longitude = mapDetailDto.longitude,
                    )
                }
                // Only the first location update is used
                cancel()
            }
        }
    }

    fun updateLocation(latitude: Double, longitude: Double) {
        // A new Location is built only when a coordinate differs, so setting 10.0,20.0 twice
        // produces one flow value, not two.
        if (latitude != location.value.latitude || longitude != location.value.longitude) {
            Location("").also { newLocation ->
                newLocation.latitude = latitude
                newLocation.longitude = longitude
                setLocation(newLocation)
            }
        }
    }

    private fun setLocation(location: Location) {
        this.location.value = location
    }

    // The lookup answers before the address is returned (the caller shows it and hands it on)
    fun getAddressFromLocation(context: Context): String {
        var address = ""
        run {
            val geocoder = Geocoder(context, Locale.getDefault())
            val addresses: List<Address>? = try {
                // Asks for at most one match; a thrown geocoder error is printed and handled as no
                // match.
                geocoder.getFromLocation(location.value.latitude, location.value.longitude, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // A null list, an empty list or a missing first line all give "".
            address = addresses?.getOrNull(0)?.getAddressLine(0) ?: ""
        }
        return address
    }


    fun onTextChanged(context: Context, text: String) {
        // Empty text returns before the cancel, so clearing the field still lets an earlier
        // pending search finish.
        if (text == "")
            return
        timer?.cancel()
        // Each non-empty change cancels the previous timer, so only text left unchanged for one
        // second reaches onFinish and is geocoded.
        timer = object: CountDownTimer(1000L, 1500L) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                // Writes the flow directly and skips updateLocation's change check; a failed
                // lookup writes the current location back.
                location.value = getLocationFromAddress(context, text)
            }
        }.start()
    }

    fun getLocationFromAddress(context: Context, strAddress: String): Location {
        val coder = Geocoder(context, Locale.getDefault())
        val address: List<Address>?
        address = try {
            coder.getFromLocationName(strAddress, 1)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // With no match or a failed lookup the current location is returned, so the position does
        // not move.
        if (address.isNullOrEmpty()) {
            return location.value
        }
        // This local shadows the location field; only the first match's latitude and longitude are
        // copied.
        val location = address.get(0)
        return Location("").apply {
            this.latitude = location.latitude
            this.longitude = location.longitude
        }
    }

    fun onGetAddressButtonClicked(latitude: Double, longitude: Double) {
        updateLocation(latitude = latitude, longitude = longitude)
        // Marks the position as confirmed; onMapCameraMoveStarted clears the flag when the map
        // starts moving again.
        _isActionButtonNext.value = true
    }

    fun onMapCameraMoveStarted() {
        _isActionButtonNext.value = false
    }

}
