/*
 * Lets the user pick, add, delete or change a saved delivery address. AddressScreen gets its view
 * model from Koin, turns each one-shot UI event into a navigation call and then clears that event.
 * It also acts on the results coming back from the map screen and from the alert bottom sheet.
 * AddressSelectionScreen hosts a modal bottom sheet around the list content, and its sheet,
 * content and delete dialog all share one selected-address state. Each address row checks whether
 * it lies inside the selected region's geofence before reporting a selection.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import android.annotation.SuppressLint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Surface
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.ui.CustomAlertDialog
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SelectAddressFromMapDestination
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.domain.models.request.locations.DeleteLocationRequest
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.getIsLocationUnderSelectedRestaurantGeofence
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.androidx.compose.getViewModel

@HomeNavigationGraph
@Destination
@Composable
fun AddressScreen(
    destinationsNavigator: DestinationsNavigator,
    onAddAddressBack: ResultRecipient<SelectAddressFromMapDestination, Boolean>,
    resultNavigator: ResultBackNavigator<LocationDetails>,
    onBottomSheetDismiss: ResultRecipient<CustomAlertBottomSheetDestination, Boolean>,
) {
    val viewModel: SelectAddressViewModel = getViewModel()
    val savedLocation by viewModel.savedLocation.collectAsState()
    // Only a true result from the map screen triggers a refetch of saved locations; a false or
    // cancelled result leaves the list as it is.
    onAddAddressBack.onNavResult { result ->
        if(result is NavResult.Value && result.value
        ) {
            viewModel.fetchSavedLocations()
        }
    }
    val uiEvent by viewModel.uiEvent.collectAsState()
    // After handling an event, the code resets it with performUiEvent(null), so the next
    // recomposition sees no event and does not navigate a second time.
    when (uiEvent) {
        is SelectAddressUiEvents.NavigateToSelectAddressFromMap -> {
            uiEvent.let {
                // The explicit cast is needed because uiEvent is a delegated property, which
                // Kotlin cannot smart-cast inside the when branch.
                val uiEventData = uiEvent as SelectAddressUiEvents.NavigateToSelectAddressFromMap
                destinationsNavigator.navigate(SelectAddressFromMapDestination(
                    uiEventData.locationDetails,
                    uiEventData.editAddressDetail
                ))
            }
            viewModel.performUiEvent(null)

        }

        is SelectAddressUiEvents.PopBackStack -> {
            destinationsNavigator.popBackStack()
            viewModel.performUiEvent(null)
        }

        is SelectAddressUiEvents.ShowAlertBottomSheet -> {
            destinationsNavigator.navigate(
                CustomAlertBottomSheetDestination(
                    stringResource(id = R.string.change_delivery_location_dialog)
                )

            )
            viewModel.performUiEvent(null)
        }
        else -> {}
    }
    // A true result from the alert sheet clears the cart, stores the current location marked with
    // isGeofenceChanged = true, and opens the home screen; false navigates back without passing a
    // location.
    onBottomSheetDismiss.onNavResult { result ->
        when (result) {
            is NavResult.Value -> {
                if (result.value) {
                    viewModel.onClickClearCart()
                    // If savedLocation is null, no selection is stored, but the navigation to home
                    // on the next line still runs.
                    savedLocation?.copy(isGeofenceChanged = true)?.let { viewModel.setSelectedLocation(it) }
                    destinationsNavigator.navigate(HomeScreenUiDestination())
                } else {
                    resultNavigator.navigateBack()
                }
            }
            else -> {}
        }
    }
    BaseScreenComposable(viewModel = viewModel) {
        AddressSelectionScreen(
            viewModel = viewModel,
            resultNavigator = resultNavigator,
            onBackPress = AddressScreenBackPress(destinationsNavigator)
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@SuppressLint("CoroutineCreationDuringComposition")
@HomeNavigationGraph
@Composable
internal fun AddressSelectionScreen(
    viewModel: SelectAddressViewModel,
    resultNavigator: ResultBackNavigator<LocationDetails>,
    onBackPress: () -> Unit
) {
    // This scope belongs to the composition and is shared by the back handler and the sheet
    // content, so coroutines launched in it are cancelled when the screen leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // Because skipHalfExpanded is true, the sheet moves only between Hidden and Expanded.
    val state = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden, skipHalfExpanded = true
    )
    // The Unit key makes this effect run once, on first composition, hiding the sheet even if it
    // was restored in another state.
    LaunchedEffect(Unit) { state.hide() }

    val loading = viewModel.loading.collectAsState()

    HandleBackPress(scope = coroutineScope, state = state, onBackPress = onBackPress)

    // The same MutableState goes to the sheet content and the screen content; the delete dialog
    // reads name and favId from it. Until something sets it, it holds a default SavedLocation().
    val selectedAddressState = remember { mutableStateOf(SavedLocation()) }
    val selectedAddress by selectedAddressState

    val uiState = viewModel.savedLocationUiState.collectAsState()

    // Object states
    val showAlertDialog = viewModel.showAlertDialog.collectAsState()
    // This region name is passed down to every row for its geofence check.
    val selectedRegionName = viewModel.selectedRegionName.collectAsState()

    /// Compose states & events
    if(showAlertDialog.value) {
        // Both buttons set showAlertDialog back to false; confirm then deletes the location whose
        // favId is in selectedAddressState.
        CustomAlertDialog(
            onDismissRequest = { viewModel.showAlertDialog.value = false },
            confirmText = "Yes",
            dismissText = "No",
            dialogMessage = "Are you sure you want to delete ${selectedAddress.name} address?",
            onConfirmClick = {
                viewModel.showAlertDialog.value = false
                viewModel.callDeleteLocation(
                    DeleteLocationRequest(
                        selectedAddress.favId
                    )
                )
            })
    }
    // UI
    Surface(modifier = Modifier.padding(0.dp)) {
        // Both sheetContent and content come from factory functions; the content factory's result
        // is invoked with () inside the lambda.
        ModalBottomSheetLayout(
            sheetContent = AddressSelectionScreenSheetContent(
                selectedAddressState,
                viewModel,
                coroutineScope,
                state
            ),
            sheetState = state,
            content = {
                AddressSelectionScreenContent(
                    coroutineScope,
                    state,
                    viewModel,
                    onBackPress,
                    loading,
                    uiState,
                    selectedRegionName,
                    resultNavigator,
                    selectedAddressState
                )()
            }
        )
    }
}

@Composable
fun AddressList(
    list: List<SavedLocation>?,
    selectedRegionName: String,
    itemSelected: (SavedLocation) -> Unit,
    itemMenuSelected: (SavedLocation) -> Unit,
    geofenceNotMatched: () -> Unit,
    onDifferentGeofenceAddressSelected: (SavedLocation) -> Unit
) {
    // A null list is treated as empty, so no rows are shown.
    val listData = list ?: emptyList()

    LazyColumn {
        // With key null, Compose identifies items by position. So after a delete or refetch, any
        // remembered item state stays at the same index rather than following the address.
        items(
            listData.size,
            key = null,
            contentType = AddressListIndexContentType(
                AddressListItemContentType,
                listData
            ),
            itemContent = AddressListItemContent(
                listData,
                selectedRegionName,
                itemSelected,
                itemMenuSelected,
                geofenceNotMatched,
                onDifferentGeofenceAddressSelected
            )
        )
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AddressRow(
    addressLocation: SavedLocation,
    selectedRegionName: String,
    itemSelected: (SavedLocation) -> Unit,
    itemMenuSelected: (SavedLocation) -> Unit,
    geofenceNotMatched: () -> Unit,
    onDifferentGeofenceAddressSelected: (SavedLocation) -> Unit
) {
    // Selection is accepted when the address lies inside the selected region's geofence or when
    // the region name is empty. Otherwise, for example a restaurant region is set and the address
    // falls outside it, the row reports the address and then signals the mismatch.
    Card(
        onClick = {
            // Check if the current restaurant geofence region &
            // if the user selects a new location which is not under restaurant selected available region
            if(
                getIsLocationUnderSelectedRestaurantGeofence(
                    addressLocation = addressLocation,
                    selectedRegion = selectedRegionName
                ) || selectedRegionName == ""
            ) {
                itemSelected(addressLocation)
            } else {
                // The address is handed over before geofenceNotMatched fires, so whatever reacts
                // to the mismatch can already use it.
                onDifferentGeofenceAddressSelected(addressLocation)
                geofenceNotMatched()
            }
        },
        modifier = Modifier.padding(horizontal = 5.dp, vertical = 5.dp),
        elevation = 5.dp,
        content = {
            val modifier = Modifier
                .padding(10.dp)
                .fillMaxWidth()
                .background(MaterialTheme.colors.background)
            ConstraintLayout(
                modifier = modifier,
                content = AddressRowContent(
                    addressLocation,
                    itemMenuSelected
                )
            )
        }
    )
}

/**
 * The system back press is intercepted, and the action from HandleBackPressAction runs in a
 * coroutine so it can call suspending ModalBottomSheetState functions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HandleBackPress(scope: CoroutineScope, state: ModalBottomSheetState, onBackPress: () -> Unit) {
    // BackHandler is enabled by default, so while this is composed it takes every back press for
    // the screen.
    BackHandler {
        scope.launch(block = HandleBackPressAction(state, onBackPress))
    }
}
