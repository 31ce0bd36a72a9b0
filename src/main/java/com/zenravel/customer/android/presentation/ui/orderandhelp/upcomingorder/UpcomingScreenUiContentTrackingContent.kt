package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails

internal class UpcomingScreenUiContentTrackingContent(
    private val page: Int,
    private val riderDetailsData: State<RiderDetails>,
    private val upcomingOrderData: State<List<List<UpcomingOrderData>>>
) {
    // Shows live tracking once a tracking link is known, otherwise the preparing state
    @Composable
    operator fun invoke() {
        // A null tracking link and an empty one are treated the same, and both fall back to the
        // preparing screen.
        if (!riderDetailsData.value.trackingLink.isNullOrEmpty()) {
            WebViewContent(riderDetailsData.value)
        } else {
            PreparingFoodUi()
        }
    }
}
