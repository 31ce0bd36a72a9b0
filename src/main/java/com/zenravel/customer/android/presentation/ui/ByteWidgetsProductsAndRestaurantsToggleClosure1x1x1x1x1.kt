package com.zenravel.customer.android.presentation.ui

internal class ByteWidgetsProductsAndRestaurantsToggleClosure1x1x1x1x1(
    private val onItemClick: (String) -> Unit,
    private val text: String,
    private val onSelectionChange: (String) -> Unit
) : () -> Unit {
    override fun invoke() = onItemClick(text).also { onSelectionChange(text) }
}
