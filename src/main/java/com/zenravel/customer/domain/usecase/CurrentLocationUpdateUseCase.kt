/*
 * Streams the device's position as LocationDetails carrying a reverse-geocoded street address.
 * fetchUpdates registers a fused-location callback, and each fix goes through
 * getAddressFromLatLong, which queries the Geocoder on a background scope and calls back with the
 * first address line. Each value is sent from that callback, so it arrives after its geocode
 * finishes, not at the fix itself. Cancelling the collector removes the updates.
 */
package com.zenravel.customer.domain.usecase

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Looper
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.zenravel.customer.models.location.LocationDetails
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class CurrentLocationUpdateUseCase(private val context: Context) {
    private val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
    /**
     * NonCancellable keeps launched geocode jobs running after a collector stops; a late result is
     * then just rejected by trySend on the closed channel.
     */
    private val scope = CoroutineScope(Dispatchers.IO + NonCancellable)

    fun fetchUpdates(): Flow<LocationDetails> = callbackFlow {
        val request = LocationRequest().apply {
            interval = TimeUnit.SECONDS.toMillis(UPDATE_INTERVAL_SECS)
            fastestInterval = TimeUnit.SECONDS.toMillis(FASTEST_UPDATE_INTERVAL_SECS)
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        val callBack = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // A result with no lastLocation is still geocoded and emitted, as 0.0, 0.0.
                val latitude = locationResult.lastLocation?.latitude ?: 0.0
                val longitude = locationResult.lastLocation?.longitude ?: 0.0
                getAddressFromLatLong(LocationDetails(longitude, latitude)) { fetchedAddress ->
                    trySend(
                        LocationDetails(
                            longitude,
                            latitude,
                            fetchedAddress,
                            "Current Location"
                        )
                    )
                }
            }
        }

        // Callbacks run on the main looper; the blocking geocode is moved off it by the IO scope.
        fusedLocationClient.requestLocationUpdates(request, callBack, Looper.getMainLooper())
        // Suspends until the collector cancels, then unregisters this callback.
        awaitClose { fusedLocationClient.removeLocationUpdates(callBack) }
    }

    fun getAddressFromLatLong(latLng: LocationDetails, fetchedAddress: (String) -> Unit) {
        getAddressesForLocation(latLng) { addresses ->
            val address = addresses?.firstOrNull()?.getAddressLine(0) ?: ""
            fetchedAddress(address)
        }
    }

    private fun getAddressesForLocation(
        latLng: LocationDetails,
        addresses: (List<Address>?) -> Unit
    ) {
        val geocoder = Geocoder(context, Locale.getDefault())
        scope.launch {
            // From API 33 the listener overload is used; older versions call the blocking overload
            // inside the IO coroutine.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(
                    latLng.latitude, latLng.longitude,
                    5,
                    object : Geocoder.GeocodeListener {
                        override fun onGeocode(found: MutableList<Address>) = addresses(found)

                        // A failed lookup still hands on the location, without an address
                        override fun onError(errorMessage: String?) = addresses(null)
                    }
                )
            } else {
                try {
                    @Suppress("DEPRECATION")
                    addresses(geocoder.getFromLocation(latLng.latitude, latLng.longitude, 5))
                } catch (e: IOException) {
                    // An I/O failure still answers with null, so the location is emitted without
                    // an address.
                    addresses(null)
                }
            }
        }
    }

    companion object {
        /**
         * Seconds, converted to milliseconds: updates every 10 s, accepted as often as every 2 s.
         */
        private const val UPDATE_INTERVAL_SECS = 10L
        private const val FASTEST_UPDATE_INTERVAL_SECS = 2L
    }
}
