/*
 * Exposes pickup location settings to the pickup address screen and records the user's chosen
 * pickup point. On creation it collects the use case's flow into a state flow the UI observes, and
 * a selection is written to the user repository as a saved location.
 */
package com.zenravel.customer.android.presentation.ui.address.pickup

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.firebase.models.pickuplocation.PickupLocation
import com.zenravel.customer.firebase.models.pickuplocation.PickupLocationConfig
import com.zenravel.customer.firebase.usecase.GetPickupLocationsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PickupAddressViewModel(
    private val pickupLocationsUseCase: GetPickupLocationsUseCase,
    private val userRepository: IUserRepository
) : BaseViewModel() {

    private val _pickupLocationConfigUiState =
        MutableStateFlow(PickupLocationConfig())

    val pickupLocationConfigUiState: StateFlow<PickupLocationConfig> = _pickupLocationConfigUiState

    /**
     * Collection starts when the view model is created, so observers see a default
     * PickupLocationConfig until the first emission.
     */
    init {
        getPickupLocations()
    }

    private fun getPickupLocations() {
        // Tied to viewModelScope, so collection stops when the view model is cleared; each
        // emission replaces the previous config.
        viewModelScope.launch(Dispatchers.IO) {
            pickupLocationsUseCase.invoke().collect {
                _pickupLocationConfigUiState.value = it
            }
        }
    }

    /**
     * Null address, coordinates or name become empty strings, and locType is always set to 2.0.
     */
    fun setSelectedPickupLocation(savedPickupLocation: PickupLocation) {
        userRepository.selectedAddress =
            SavedLocation(
                address = savedPickupLocation.address ?: "",
                latitude = savedPickupLocation.latitude ?: "",
                locType = 2.0,
                longitude = savedPickupLocation.longitude ?: "",
                name = savedPickupLocation.name ?: ""
            )
    }

}
