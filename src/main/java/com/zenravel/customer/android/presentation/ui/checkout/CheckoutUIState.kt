/*
 * Holds the checkout screen's data: address and number text, plus lists of cart entries, suggested
 * items and deductions.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.android.presentation.ui.checkout.model.CartDeductionItem
import com.zenravel.customer.android.presentation.ui.checkout.model.CartInfo
import com.zenravel.customer.android.presentation.ui.checkout.model.SuggestedFoodItemData

import java.util.ArrayList

/**
 * Defaults give empty text and empty lists; copy() keeps the same ArrayList objects unless new
 * ones are passed.
 */
data class CheckoutUIState(
    val address: String = "",
    val number: String = "",
    val cartInfo: ArrayList<CartInfo> = arrayListOf(),
    val suggestedItems: ArrayList<SuggestedFoodItemData> = arrayListOf(),
    val cartDeductions: ArrayList<CartDeductionItem> = arrayListOf()
)
