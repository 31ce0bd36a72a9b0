/*
 * A card click handler that does nothing and returns Unit.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

internal object PastOrderItemUiCardClick : () -> Unit {
    override fun invoke() = Unit
}
