/*
 * Change handler for the delivery comment field that writes each edited TextFieldValue, text and
 * selection alike, back into shared state.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

internal class DeliveryRatingCardCommentChange(
    private val textFieldDelivery: MutableState<TextFieldValue>,
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        textFieldDelivery.value = it
    }
}
