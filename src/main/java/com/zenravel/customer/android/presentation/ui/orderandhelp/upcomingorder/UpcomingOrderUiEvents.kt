/*
 * Event for the upcoming-order screen that asks for navigation to home.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

sealed class UpcomingOrderUiEvents {
    object NavigateToHomeScreen: UpcomingOrderUiEvents()
}
