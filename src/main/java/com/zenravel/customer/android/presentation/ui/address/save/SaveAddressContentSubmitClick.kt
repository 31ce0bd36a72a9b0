/*
 * Submit handler for the address form. It edits an existing favourite when the descriptor's
 * isActionEdit is set, and otherwise saves a new address.
 */
package com.zenravel.customer.android.presentation.ui.address.save

import com.zenravel.customer.models.EditAddress

internal class SaveAddressContentSubmitClick(
    private val editAddressDetails: EditAddress,
    private val viewModel: AddAddressViewModel
) : () -> Unit {
    override fun invoke() {
        // For edits, only the descriptor's id is passed on to the view model.
        if (editAddressDetails.isActionEdit) {
            viewModel.callEditAddress(
                favLocationId = editAddressDetails.id
            )
        } else {
            viewModel.callSaveAddress()
        }
    }
}
