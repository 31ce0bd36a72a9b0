/*
 * Caps the apartment text at maxChar characters before storing it in the view model's apartment
 * state.
 */
package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.ui.text.input.TextFieldValue

internal class SaveAddressContentApartmentChange(
    private val maxChar: Int,
    private val viewModel: AddAddressViewModel
) : (TextFieldValue) -> Unit {

    override fun invoke(value: TextFieldValue) {
        // Over-long input is rejected whole. With maxChar 50, a 51-character value leaves the
        // previous text in place, while exactly 50 is accepted.
        if (value.text.length <= maxChar) {
            viewModel.apartment.value = value
        }
    }
}
