/*
 * Immutable record of a string list, a number and text-field content with its selection.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.ui.text.input.TextFieldValue

data class MyDataDelivery(
    val strings : List<String>,
    val number: Int,
    val textFieldText: TextFieldValue
)
