/*
 * Holds the address text for the address screens as a StateFlow that starts as an empty string and
 * changes only through setAddress.
 */
package com.zenravel.customer.android.presentation.ui.address

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.SaveAddressUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddressViewModel(
    private val savedLocationUseCase: GetSavedLocationsUseCase,
    private val saveAddressUseCase: SaveAddressUseCase
):BaseViewModel() {
    private var _currentLocation = MutableStateFlow<String>("")
    var currentLocation: StateFlow<String> = _currentLocation

    /**
     * Passing a string equal to the current one emits nothing, because StateFlow skips equal
     * values.
     */
    fun setAddress(address: String){
        _currentLocation.value = address
    }
}
