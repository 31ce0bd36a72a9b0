/*
 * Drives the saved-address selection screen. On creation it reads the selected region name and
 * starts collecting saved locations. Each successful result goes into a state flow, while loading
 * and error results go to the base class's setLoading and setError. Deleting a location runs the
 * delete use case and fetches the list again on success. Other methods store the chosen address in
 * the user repository, track a selected location and the current UI event, log analytics, clear
 * the cart, and hide or show the chat icon.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.domain.usecase.DeleteLocationsUseCase
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.models.location.LocationDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SelectAddressViewModel(
    private val savedLocationsUseCase: GetSavedLocationsUseCase,
    private val deleteLocationsUseCase: DeleteLocationsUseCase,
    private val chatIconVisibilityUseCase: ChatIconVisibilityUseCase,
    private val userRepository: IUserRepository,
    private val clearCartUseCase: ClearCartUseCase,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Starts as an empty GetSavedLocationResponse so collectors have a value before the first
     * fetch completes. Only a Result.Success replaces it.
     */
    private val _savedLocationUiState = MutableStateFlow(GetSavedLocationResponse())
    val savedLocationUiState: StateFlow<GetSavedLocationResponse> = _savedLocationUiState

    /**
     * Declared as a public mutable var, so the screen writes it directly instead of going through
     * a method.
     */
    var showAlertDialog = MutableStateFlow(false)

    private val _uiEvent = MutableStateFlow<SelectAddressUiEvents?>(null)
    val uiEvent: StateFlow<SelectAddressUiEvents?> = _uiEvent

    private val _savedLocation = MutableStateFlow<SavedLocation?>(null)
    val savedLocation: StateFlow<SavedLocation?> = _savedLocation

    private val _selectedRegionName = MutableStateFlow<String>("")
    val selectedRegionName: StateFlow<String> = _selectedRegionName

    /**
     * Both calls only launch coroutines, so neither waits for the other. The region name and the
     * location list can arrive in either order.
     */
    init {
        initializeSelectedRegionName()
        fetchSavedLocations()
    }

    fun setSelectedLocation(savedLocation: SavedLocation) {
        // Writes to the user repository, unlike setSavedLocation, which only updates this view
        // model's own flow.
        userRepository.selectedAddress = savedLocation
    }

    fun setSavedLocation(savedLocation: SavedLocation) {
        _savedLocation.value = savedLocation
    }

    fun logAddressSelectedEvent(savedLocation: SavedLocation) {
        analyticsController.logAddressSelected(
            LocationDetails(
                savedLocation.longitude.toDouble(),
                savedLocation.latitude.toDouble(),
                savedLocation.address,
                savedLocation.label
            )
        )
    }

    private fun hideInterComFloatingActionButton() {
        chatIconVisibilityUseCase(false)
    }

    private fun showIntercomFloatingActionButton() {
        chatIconVisibilityUseCase(true)
    }

    fun performUiEvent(uiEvent: SelectAddressUiEvents?) {
        _uiEvent.value = uiEvent
    }

    private fun initializeSelectedRegionName() {
        viewModelScope.launch {
            _selectedRegionName.value = userRepository.getSelectedRestaurantRegionName()
        }
    }

    fun callDeleteLocation(deleteLocationRequest: DeleteLocationRequest) {
        deleteLocation(deleteLocationRequest)
    }

    fun onClickClearCart() {
        // Runs on the IO dispatcher. The result is neither observed nor reflected in any state
        // here.
        viewModelScope.launch(Dispatchers.IO) {
            clearCartUseCase()
        }
    }

    private fun deleteLocation(deleteLocationRequest: DeleteLocationRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            deleteLocationsUseCase(deleteLocationRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Success does not touch the list itself. It launches a new fetch, and
                        // that fetch's own collector publishes the refreshed locations.
                        fetchSavedLocations()
                    }
                    is Result.Loading -> {
                        setLoading(result.isLoading)
                    }
                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }

    fun fetchSavedLocations() {
        viewModelScope.launch(Dispatchers.IO) {
            savedLocationsUseCase().collect { result ->
                hideInterComFloatingActionButton()
                when (result) {
                    is Result.Success -> {
                        _savedLocationUiState.value = result.data
                    }
                    is Result.Loading -> {
                        setLoading(result.isLoading)
                    }
                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }

    fun onBackPressedScreenClosed() {
        // Pairs with the hide call in fetchSavedLocations, restoring the chat icon when the screen
        // is closed.
        showIntercomFloatingActionButton()
    }

}
