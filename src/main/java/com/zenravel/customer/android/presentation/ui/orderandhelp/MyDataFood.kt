/*
 * Same fields as MyDataDelivery plus ProductRating entries; as a data class, equality and copy use
 * all four values.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import androidx.compose.ui.text.input.TextFieldValue
import com.zenravel.customer.domain.models.request.orders.revieworder.ProductRating

data class MyDataFood(
    val strings : List<String>,
    val number: Int,
    val textFieldText: TextFieldValue,
    val selectedProductsData: List<ProductRating>
)
