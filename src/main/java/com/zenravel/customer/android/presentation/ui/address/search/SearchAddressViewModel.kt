/*
 * Drives an address search screen by tracking the device's latest position, searching places
 * around it and fetching the geometry of a chosen place. A location stream collected from init
 * keeps overwriting the current location, which fetchPlaces reads when it builds a search request.
 * Both request builders read the Android map key from the app configuration held by the user
 * repository. Each use case emits Result values, collected on the IO dispatcher: successes replace
 * the matching state flow, while loading and error results go to the base view model's setLoading
 * and setError.
 */
package com.zenravel.customer.android.presentation.ui.address.search

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.SingleEvent
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.GetLocationDetailsParams
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.response.location.LocationDetailResponse
import com.zenravel.customer.domain.models.response.location.SearchPlacesResponse
import com.zenravel.customer.domain.usecase.GetLocationDetailsUseCase
import com.zenravel.customer.domain.usecase.SearchAddressUseCase
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.zenravel.customer.domain.usecase.CurrentLocationUpdateUseCase

class SearchAddressViewModel(
    private val searchAddressUseCase: SearchAddressUseCase,
    private val locationUpdatesUseCase: CurrentLocationUpdateUseCase,
    private val locationDetailsUseCase: GetLocationDetailsUseCase,
    private val iUserRepository: IUserRepository
) : BaseViewModel() {

    private val _searchAddressUiState = MutableStateFlow(SearchPlacesResponse())
    val searchAddressUiState: StateFlow<SearchPlacesResponse> = _searchAddressUiState

    private val _locationDetails = MutableStateFlow(SingleEvent(LocationDetailResponse()))
    val locationDetailsUiState: StateFlow<SingleEvent<LocationDetailResponse>> =
        _locationDetails

    /**
     * Holds the latest position used to centre place searches.
     */
    private lateinit var _currentLocation: MutableStateFlow<LocationDetails>

    init {
        // Until the first update arrives, searches are centred on 0.0,0.0.
        _currentLocation = MutableStateFlow(LocationDetails(0.0,0.0))
        monitorUserLocation()
    }
    private fun monitorUserLocation() {
        viewModelScope.launch(Dispatchers.IO) {
            // Each emitted location replaces the stored value, so only the most recent one is
            // kept.
            locationUpdatesUseCase.fetchUpdates().collectLatest { location ->
                this@SearchAddressViewModel._currentLocation.value = location
            }
        }
    }

    fun fetchLocationDetails(placeId: String) {
        viewModelScope.launch {
            // The configuration is read inside the coroutine here, whereas fetchPlaces reads it on
            // the caller's thread.
            val keys = iUserRepository.getAppConfiguration().data
            val androidAPIKey = keys?.mapObject

            // Only the geometry field is requested, so the detail result carries the place's
            // position data.
            val searchLocationParams = GetLocationDetailsParams(
                placeId = placeId,
                channel ="com.byte.customer",
                key = androidAPIKey?.androidGoogleApiKey.toString(),
                fields = "geometry"
            )
            // Resolves to the private overload taking GetLocationDetailsParams, which starts its
            // own IO coroutine.
            fetchLocationDetails(searchLocationParams)
        }
    }

    fun fetchPlaces(query: String) {
        // Formats the centre as "latitude,longitude", for example 12.5 and 77.6 give "12.5,77.6".
        val location = "${_currentLocation.value.latitude},${_currentLocation.value.longitude}"
        val radius= "25000"

        val keys = iUserRepository.getAppConfiguration().data
        val androidAPIKey = keys?.mapObject

        val searchLocationParams = SearchLocationParams(
            input = query,
            channel ="com.byte.customer",
            location = location,
            radius = radius,
            androidAPIKey?.androidGoogleApiKey.toString()
        )
        fetchLocationResult(searchLocationParams)

    }
    private fun fetchLocationResult(searchLocationParams: SearchLocationParams) {
        viewModelScope.launch(Dispatchers.IO) {
            // Every query starts a new collection without cancelling earlier ones, so whichever
            // search emits last decides the shown results.
            searchAddressUseCase.invoke(searchLocationParams).collect { result ->
                when (result) {
                    is Result.Success -> {
                        _searchAddressUiState.value = result.data
                    }
                    is Result.Loading -> setLoading(result.isLoading)
                    is Result.Error -> setError(result.error)
                }
            }
        }
    }
    private fun fetchLocationDetails(searchLocationParams: GetLocationDetailsParams) {
        viewModelScope.launch(Dispatchers.IO) {
            locationDetailsUseCase.invoke(searchLocationParams).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Each success is wrapped in a new SingleEvent before it replaces the
                        // previous detail state.
                        _locationDetails.value = SingleEvent(result.data)
                    }
                    is Result.Loading -> setLoading(isLoading = result.isLoading)
                    is Result.Error -> setError(result.error)
                }
            }
        }
    }
}
