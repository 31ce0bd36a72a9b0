package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class OrderRatingScreenDeliveryRatingCardClosure1x1x5x1(
    private val textFieldDelivery: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        textFieldDelivery.value = it
    }
}
