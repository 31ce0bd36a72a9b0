/*
 * Builds the column content of the address-options bottom sheet. The address it acts on is held in
 * selectedAddress, a MutableState like the one AddressSelectionScreenItemMenuSelected fills before
 * showing the sheet. Click handlers read selectedAddress.value when they run, so they use the
 * latest menu choice and not the value from composition time. Edit sends a map-navigation event
 * that carries the address's position and an edit descriptor. Delete raises the view model's
 * showAlertDialog flag. Both actions then hide the sheet in the given scope.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ListItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.location.label
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails
import ir.kaaveh.sdpcompose.ssp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Bottom sheet content: the selected address label followed by its edit and delete actions.
@OptIn(ExperimentalMaterialApi::class)
internal fun AddressSelectionScreenSheetContent(
    selectedAddress: MutableState<SavedLocation>,
    viewModel: SelectAddressViewModel,
    scope: CoroutineScope,
    state: ModalBottomSheetState,
): @Composable ColumnScope.() -> Unit = {
    LazyColumn {
        item(content = {
            Text(
                text = selectedAddress.value.label,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxWidth(),
                fontSize = 16.ssp,
                style = byte_Typography.h1
            )
        })
        item(content = {
            ListItem(modifier = Modifier.clickable {
                // Only the coordinates are sent here; the map screen gets no address text or label
                // from this descriptor.
                val details = LocationDetails(
                    latitude = selectedAddress.value.latitude.toDouble(),
                    longitude = selectedAddress.value.longitude.toDouble()
                )
                // isActionEdit = true is the flag that SaveAddressContentSubmitClick branches on:
                // with it set, that handler calls callEditAddress with this id instead of
                // callSaveAddress.
                val editAddress = EditAddress(
                    id = selectedAddress.value.favId.toDouble(),
                    favLocationType = selectedAddress.value.locType.toInt(),
                    isActionEdit = true
                )
                viewModel.performUiEvent(
                    SelectAddressUiEvents.NavigateToSelectAddressFromMap(
                        locationDetails = details,
                        editAddressDetail = editAddress
                    )
                )
                // Navigation is requested before the sheet hides. hide() suspends for the
                // animation, so it is launched in the scope and not awaited.
                scope.launch {
                    state.hide()
                }
            }, icon = {
                Icon(
                    imageVector = Icons.Default.Edit,
                    contentDescription = "Edit",
                    tint = Color.Black,
                )
            }, text = {
                Text("Edit")
            })
        })
        item(content = {
            ListItem(modifier = Modifier.clickable {
                // Nothing is deleted here. This only sets the view model's showAlertDialog state
                // to true, and selectedAddress still holds the chosen address after the sheet
                // closes.
                viewModel.showAlertDialog.value = true
                scope.launch {
                    state.hide()
                }
            }, icon = {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    tint = Color.Red,
                )
            }, text = {
                Text("Delete")
            })
        })
    }
}
