package com.zenravel.customer.android.presentation.ui.address.save

import androidx.compose.ui.text.input.TextFieldValue

internal class AddAddressSaveAddressContentClosure3x6x3(
    private val maxChar: Int,
    private val viewModel: AddAddressViewModel
) : (TextFieldValue) -> Unit {

    override fun invoke(p1: TextFieldValue) {
        if (p1.text.length <= maxChar) {
            viewModel.apartment.value = p1
        }
    }
}
