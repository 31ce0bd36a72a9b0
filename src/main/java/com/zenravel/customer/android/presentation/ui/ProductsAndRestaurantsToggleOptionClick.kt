/*
 * Click handler that reports its option text to onItemClick and then, once that returns, to
 * onSelectionChange.
 */
package com.zenravel.customer.android.presentation.ui

internal class ProductsAndRestaurantsToggleOptionClick(
    private val onItemClick: (String) -> Unit,
    private val text: String,
    private val onSelectionChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() = onItemClick(text).also { onSelectionChange(text) }
}
