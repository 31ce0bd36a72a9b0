/*
 * Holds the current location in a StateFlow that starts from a fixed default, and offers a call
 * that launches an IO-dispatcher coroutine in viewModelScope, so it is cancelled when the
 * ViewModel is cleared.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

class MapLocationViewModel(
    private val locationUpdatesUseCase: CurrentLocationUpdateUseCase
) : BaseViewModel() {

    /**
     * A StateFlow always holds a value, so collectors receive this default immediately.
     */
    val _currentLocation = MutableStateFlow(LocationDetails(74.3587, 31.5204))
    var currentLocation: StateFlow<LocationDetails> = _currentLocation

    fun monitorUserLocation() {

        viewModelScope.launch(Dispatchers.IO) {
            // Location updates are not collected here.
            locationUpdatesUseCase
        }
    }
}
