/*
 * Records the saved location whose item menu was tapped in shared Compose state, then opens the
 * modal bottom sheet so that the sheet works on that address.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.zenravel.customer.domain.models.response.location.SavedLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddressSelectionScreenItemMenuSelected(
    private val scope: CoroutineScope,
    private val selectedAddressState: MutableState<SavedLocation>,
    private val state: ModalBottomSheetState
) : (SavedLocation) -> Unit {
    override fun invoke(savedLocation: SavedLocation) {
        selectedAddressState.value = savedLocation
        // show() suspends while the sheet animates, so it runs in the given coroutine scope rather
        // than inline.
        scope.launch {
            state.show()
        }
    }
}
