/*
 * Handles a new current location. It stores the location on the HomeViewModel, logs the location
 * and geofence events, recomputes the distance from the saved location, and then cancels
 * currentLocationJob.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import com.zenravel.customer.models.location.LocationDetails

internal class HomeViewModelCurrentLocationUpdate(private val viewModel: HomeViewModel) :
    suspend (LocationDetails) -> Unit {
    override suspend fun invoke(details: LocationDetails) {
        viewModel._currentLocation.value = details
        viewModel.logLocationUpdateEvent(details)
        viewModel.logGeoFenceTrackingEvent()
        viewModel.calculateDistanceFromYourSavedLocation()
        // The job is cancelled only after the location has been stored and used, and ?. skips the
        // cancel when no job is set.
        viewModel.currentLocationJob?.cancel()
    }
}
