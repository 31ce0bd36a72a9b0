/*
 * Composable body of the saved-address screen, bundled with every dependency it needs as
 * constructor fields. It draws an app bar, then either a shimmer while loading is true or the
 * saved address list. Each list callback is wired to a small handler class. A floating add button
 * drawn over the content starts adding a new address. State values are read inside invoke, so
 * changes to loading, uiState or selectedRegionName recompose it.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.R
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.AppBarr
import com.zenravel.customer.android.presentation.ui.ShowShimmer
import com.zenravel.customer.domain.models.response.location.GetSavedLocationResponse
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.models.location.LocationDetails

import kotlinx.coroutines.CoroutineScope

internal class AddressSelectionScreenContent(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val model: SelectAddressViewModel,
    private val onBackPress: () -> Unit,
    private val loading: State<Boolean>,
    private val uiState: State<GetSavedLocationResponse>,
    private val selectedRegionName: State<String>,
    private val navigator: ResultBackNavigator<LocationDetails>,
    private val selectedAddress: MutableState<SavedLocation>,
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The back arrow uses AddressSelectionScreenBackClick, so a tap while the sheet is
            // open only closes the sheet.
            AppBarr(
                Modifier
                    .padding(vertical = 5.dp)
                    .align(Alignment.CenterHorizontally),
                AddressSelectionScreenBackClick(
                    scope,
                    state,
                    model,
                    onBackPress
                ),
                stringResource(R.string.saved_locations)
            )
            // While loading is true the list is not built at all, so uiState's data is read only
            // once loading turns false.
            if (loading.value) {
                ShowShimmer()
            } else {
                // The menu handler receives the scope, the mutable selectedAddress and the sheet
                // state, and item selection receives the result navigator used to return a
                // LocationDetails.
                AddressList(
                    uiState.value.data.savedLocations,
                    selectedRegionName.value,
                    AddressSelectionScreenItemSelected(
                        model,
                        navigator
                    ),
                    AddressSelectionScreenItemMenuSelected(
                        scope,
                        selectedAddress,
                        state
                    ),
                    AddressSelectionScreenGeofenceNotMatched(model),
                    AddressSelectionScreenDifferentGeofenceAddressSelected(model)
                )
            }
        }
        // Floating button overlaid in the bottom-end corner of the screen
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The Box is drawn after the Column, so the button sits above the list. Its own
            // BottomEnd alignment overrides the Box's TopStart default, with 40 dp of padding on
            // every side.
            FloatingActionButton(
                onClick = AddressSelectionScreenAddClick(model),
                modifier = Modifier
                    .padding(horizontal = 40.dp, vertical = 40.dp)
                    .align(Alignment.BottomEnd),
                backgroundColor = theme_light_primary,
                content = {
                    Icon(imageVector = Icons.Default.Add, contentDescription = null)
                }
            )
        }
    }
}
