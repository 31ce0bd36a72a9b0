// Yelo replacement server (see YeloReplacementServer): Google Places web API stand-in (autocomplete and place
// details, from the test-classpath file server/places.json) and the Firebase Remote Config template
// (remote-config.json on the test classpath) at GET /firebase/remote-config.
package stubs.server

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Serializable
internal class Place(
    val placeId: String, val mainText: String, val secondaryText: String, val latitude: Double, val longitude: Double,
    val types: List<String> = listOf("establishment"),
) {
    val description get() = "$mainText, $secondaryText"
}

private val places: List<Place> by lazy {
    val text = Place::class.java.classLoader!!.getResource("server/places.json")!!.readText()
    Json.decodeFromString(ListSerializer(Place.serializer()), text)
}

private fun money6(value: Double) = Math.round(value * 1e6) / 1e6

private fun google(status: String, vararg fields: Pair<String, Any?>) = Reply(200, toJson(mapOf<String, Any?>("status" to status) + fields).toString())

/** The key the app must send: the one its app configuration handed out. */
private fun keyRefused(c: Call): Reply? =
    if (c.str("key") == YeloReplacementServer.state.marketplace.googleApiKey) null
    else google("REQUEST_DENIED", "error_message" to "The provided API key is invalid.", "predictions" to emptyList<Any>())

internal fun placesRoutes(): Map<String, Handler> = mapOf(
    "/maps/api/place/autocomplete/json" to { c ->
        keyRefused(c) ?: run {
            val input = c.str("input")?.trim().orEmpty()
            if (input.isEmpty()) return@run google("INVALID_REQUEST", "predictions" to emptyList<Any>())
            val near = c.str("location")?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }
            // Matches the input anywhere in the description, ignoring case, and orders hits only
            // by distance from a valid location, where Google ranks predictions by its own
            // relevance.
            val found = places.filter { it.description.contains(input, ignoreCase = true) }
                .sortedBy { p -> near?.let { distanceKm(it[0], it[1], p.latitude, p.longitude) } ?: 0.0 }
            if (found.isEmpty()) return@run google("ZERO_RESULTS", "predictions" to emptyList<Any>())
            google("OK", "predictions" to found.map { p ->
                val at = p.description.indexOf(input, ignoreCase = true)
                val inMain = p.mainText.indexOf(input, ignoreCase = true)
                mapOf<String, Any?>(
                    "description" to p.description, "place_id" to p.placeId, "reference" to p.placeId, "types" to p.types,
                    "matched_substrings" to listOf(mapOf("offset" to at, "length" to input.length)),
                    "structured_formatting" to mapOf<String, Any?>(
                        "main_text" to p.mainText, "secondary_text" to p.secondaryText,
                        "main_text_matched_substrings" to if (inMain >= 0) listOf(mapOf("offset" to inMain, "length" to input.length)) else emptyList(),
                    ),
                    "terms" to listOf(mapOf("offset" to 0, "value" to p.mainText), mapOf("offset" to p.mainText.length + 2, "value" to p.secondaryText)),
                )
            })
        }
    },
    "/maps/api/place/details/json" to { c ->
        keyRefused(c) ?: run {
            val p = places.firstOrNull { it.placeId == c.str("placeid") ?: c.str("place_id") }
                ?: return@run google("NOT_FOUND", "html_attributions" to emptyList<Any>())
            val location = mapOf("lat" to p.latitude, "lng" to p.longitude)
            // Returns only these fields, with a viewport fixed at 0.0015 degrees around the point
            // and rounded to six decimals, where Google gives many more fields and each place's
            // own viewport.
            google("OK", "html_attributions" to emptyList<Any>(), "result" to mapOf(
                "place_id" to p.placeId, "name" to p.mainText, "formatted_address" to p.description,
                "geometry" to mapOf(
                    "location" to location,
                    "viewport" to mapOf(
                        "northeast" to mapOf("lat" to money6(p.latitude + 0.0015), "lng" to money6(p.longitude + 0.0015)),
                        "southwest" to mapOf("lat" to money6(p.latitude - 0.0015), "lng" to money6(p.longitude - 0.0015)),
                    ),
                ),
            ))
        }
    },
    "/firebase/remote-config" to { _ ->
        val template = Place::class.java.classLoader!!.getResource("remote-config.json")?.readText()
        if (template == null) Reply(404, "{\"error\":\"no remote-config.json on the classpath\"}") else Reply(200, template)
    },
)
