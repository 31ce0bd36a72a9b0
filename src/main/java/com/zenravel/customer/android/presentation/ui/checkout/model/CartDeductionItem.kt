/*
 * Holds one named deduction line, with its amount kept as text.
 */
package com.zenravel.customer.android.presentation.ui.checkout.model

data class CartDeductionItem(
    var name:String = "",
    var amount:String = ""
)
