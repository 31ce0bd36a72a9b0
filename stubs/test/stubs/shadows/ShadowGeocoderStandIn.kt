/*
 * Device stand-in (Robolectric shadow): Android's Geocoder, which needs the device's geocoding
 * backend. Reverse lookups answer with the nearest place of the Places replacement's data file
 * (server/places.json on the test classpath), as "main text, secondary text". Robolectric's own
 * ShadowGeocoder answers only what a test sets on one Geocoder instance, and the app makes a new
 * one for every lookup. Registered by the tests that need it (@Config(shadows = ...)).
 * Only the calls the app makes are answered.
 */
package stubs.shadows

import android.location.Address
import android.location.Geocoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.double
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale
import kotlin.math.cos
import kotlin.math.hypot

@Implements(Geocoder::class)
class ShadowGeocoderStandIn {

    /**
     * There is no range check here: Android's Geocoder throws IllegalArgumentException for a
     * latitude outside -90..90 or a longitude outside -180..180. Here any value gets the nearest
     * places.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        PLACES.sortedBy { distance(it, latitude, longitude) }.take(maxResults).map { it.toAddress() }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults))

    private class Place(val description: String, val latitude: Double, val longitude: Double) {
        fun toAddress() = Address(Locale.getDefault()).also {
            it.setAddressLine(0, description)
            it.latitude = latitude
            it.longitude = longitude
        }
    }

    companion object {
        /**
         * Always true here. The platform's Geocoder.isPresent() gives false where the device has
         * no geocoding backend.
         */
        @Implementation
        @JvmStatic
        fun isPresent() = true

        private val PLACES: List<Place> by lazy {
            val text = ShadowGeocoderStandIn::class.java.classLoader!!.getResource("server/places.json")!!.readText()
            Json.parseToJsonElement(text).jsonArray.map { it.jsonObject }.map { p: JsonObject ->
                Place(
                    p.getValue("mainText").jsonPrimitive.content + ", " + p.getValue("secondaryText").jsonPrimitive.content,
                    p.getValue("latitude").jsonPrimitive.double,
                    p.getValue("longitude").jsonPrimitive.double,
                )
            }
        }

        // Equirectangular distance: plenty for choosing the nearest place within a city.
        private fun distance(place: Place, latitude: Double, longitude: Double) =
            hypot(place.latitude - latitude, (place.longitude - longitude) * cos(Math.toRadians(latitude)))
    }
}
