/*
 * Back handler for the address screen. If the bottom sheet is visible it only hides the sheet.
 * Otherwise it notifies the view model first and then runs onBackPress.
 */
package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AddressSelectionScreenBackClick(
    private val scope: CoroutineScope,
    private val state: ModalBottomSheetState,
    private val viewModel: SelectAddressViewModel,
    private val onBackPress: () -> Unit
): () -> Unit {
    override fun invoke() {
        // Launched in the scope because hide() is a suspend function that returns only after the
        // sheet finishes hiding.
        scope.launch {
            if (state.isVisible) {
                state.hide()
            } else {
                viewModel.onBackPressedScreenClosed()
                onBackPress.invoke()
            }
        }
    }
}
