/*
 * Collects an address form's fields and turns them into save or edit requests sent through use
 * cases, publishing each server response as a one-shot event. The UI writes into the Compose state
 * and flows below. callSaveAddress and callEditAddress read all of them at call time, so the
 * fields must be filled first. Each request's Result stream drives BaseViewModel's shared loading
 * and error handling. Only a successful save is logged to analytics.
 */
package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.models.AddressLabel
import com.zenravel.customer.android.models.addressLabel
import com.zenravel.customer.android.models.getLabel
import com.zenravel.customer.android.models.getType
import com.zenravel.customer.android.presentation.utils.SingleEvent
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.locations.EditLocationRequest
import com.zenravel.customer.domain.models.request.locations.SaveLocationRequest
import com.zenravel.customer.domain.models.response.location.add.AddLocationResponse
import com.zenravel.customer.domain.models.response.location.edit.EditLocationResponse
import com.zenravel.customer.domain.usecase.EditAddressUseCase
import com.zenravel.customer.domain.usecase.SaveAddressUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.models.location.LocationDetails

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class AddAddressViewModel(
    private val saveAddressUseCase: SaveAddressUseCase,
    private val editAddressUseCase: EditAddressUseCase,
    private val userRepositoryImpl: IUserRepository,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Typed label text. When it is empty, the request name falls back to the selected label's
     * getLabel().
     */
    var label = MutableStateFlow(TextFieldValue(""))
    val currentAddress = mutableStateOf("")
    var apartment = MutableStateFlow(TextFieldValue(""))
    var landmark = MutableStateFlow(TextFieldValue(""))
    /**
     * Starts at latitude 0.0, longitude 0.0, and requests carry those coordinates unless the UI
     * sets a location first.
     */
    var location: MutableState<LocationDetails> = mutableStateOf(LocationDetails(0.0, 0.0))

    /**
     * Defaults to the first entry of addressLabel. Its getType() supplies loc_type in both
     * requests.
     */
    var selectedAddressLable: MutableStateFlow<AddressLabel> =
        MutableStateFlow(addressLabel[0])

    /**
     * Starts with an empty AddLocationResponse inside a SingleEvent, so collectors receive a value
     * before any save happens.
     */
    internal val _addLocationUiState =
        MutableStateFlow(SingleEvent(AddLocationResponse()))
    val addLocationUiState: StateFlow<SingleEvent<AddLocationResponse>> = _addLocationUiState

    internal val _editLocationUiState =
        MutableStateFlow(SingleEvent(EditLocationResponse()))
    val editLocationUiState: StateFlow<SingleEvent<EditLocationResponse>> = _editLocationUiState

    /**
     * The name is chosen from the label text: "Gym" is sent as "Gym", while "" sends the selected
     * label's getLabel(). Phone and email come from the stored user's vendorDetails, or "" when
     * vendorDetails is null.
     */
    fun callSaveAddress() {
        saveAddress(
            SaveLocationRequest(
                address = currentAddress.value,
                latitude = location.value.latitude,
                longitude = location.value.longitude,
                name = label.value.text.ifEmpty { selectedAddressLable.value.getLabel() },
                landmark = landmark.value.text,
                house = apartment.value.text,
                phone_no = userRepositoryImpl.getUserData().vendorDetails?.phoneNo ?: "",
                email = userRepositoryImpl.getUserData().vendorDetails?.email ?: "",
                loc_type = selectedAddressLable.value.getType().value
            )
        )
    }

    /**
     * favLocationId is converted with toInt(), which drops any fraction, so 12.9 becomes 12. The
     * body is built from the same fields as callSaveAddress.
     */
    fun callEditAddress(favLocationId: Double) {
        editAddress(
            EditLocationRequest(
                favLocationId = favLocationId.toInt(),
                editBody = SaveLocationRequest(
                    address = currentAddress.value,
                    latitude = location.value.latitude,
                    longitude = location.value.longitude,
                    name = label.value.text.ifEmpty { selectedAddressLable.value.getLabel() },
                    landmark = landmark.value.text,
                    house = apartment.value.text,
                    phone_no = userRepositoryImpl.getUserData().vendorDetails?.phoneNo ?: "",
                    email = userRepositoryImpl.getUserData().vendorDetails?.email ?: "",
                    loc_type = selectedAddressLable.value.getType().value
                )
            )
        )
    }

    private fun saveAddress(
        saveOrderRequest: SaveLocationRequest
    ) {
        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared. The
        // IO dispatcher keeps the use case work off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            saveAddressUseCase(saveOrderRequest).collect {
                when (it) {
                    is Result.Success -> {
                        // Analytics is logged before the response event is published, and only on
                        // success.
                        logSaveAddressEvent()
                        _addLocationUiState.value = SingleEvent(it.data)
                    }

                    is Result.Loading -> {
                        // Loading results toggle the shared loading flag, so the UI can show
                        // progress while the request runs.
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    /**
     * The event uses selectedAddressLable's label rather than the typed label text. It reads the
     * form state as it is when the success arrives, not as it was when the request was sent.
     */
    internal fun logSaveAddressEvent() {
        analyticsController.logAddressSaved(
            locationDetails = LocationDetails(
                label = selectedAddressLable.value.label,
                address = currentAddress.value,
                longitude = location.value.longitude,
                latitude = location.value.latitude
            )
        )
    }

    private fun editAddress(
        editOrderRequest: EditLocationRequest
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            editAddressUseCase(editOrderRequest).collect {
                when (it) {
                    is Result.Success -> {
                        // Unlike a save, a successful edit publishes its response without logging
                        // an analytics event.
                        _editLocationUiState.value = SingleEvent(it.data)
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }
}
