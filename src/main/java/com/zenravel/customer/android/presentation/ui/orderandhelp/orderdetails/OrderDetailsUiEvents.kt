/*
 * Closed set of order details UI events; NavigateToOrderRating is its only case.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

sealed class OrderDetailsUiEvents {
    object NavigateToOrderRating  : OrderDetailsUiEvents()
}
