/*
 * Carries a nullable LocationDetails argument through navigation in three forms: a Parcelable in a
 * Bundle, an entry in a SavedStateHandle, and a route string made by the injected serializer. Null
 * never reaches the serializer and becomes a fixed marker text instead.
 */
package com.zenravel.customer.android.presentation.ui.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.zenravel.customer.models.location.LocationDetails

/**
 * Ready-made instance; its default serializer is created for LocationDetails.
 */
val locationDetailsNavType =
    LocationDetailsNavType(DefaultParcelableNavTypeSerializer(LocationDetails::class.java))

class LocationDetailsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<LocationDetails?>() {

    override fun get(bundle: Bundle, key: String): LocationDetails? {
        return bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: LocationDetails?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): LocationDetails? {
        if (value == "\u0002null\u0003") {
            return null
        }
        // A result that is not LocationDetails fails the cast with ClassCastException.
        return stringSerializer.fromRouteString(value) as LocationDetails
    }

    override fun serializeValue(value: LocationDetails?): String {
        if (value == null) {
            return "%02null%03"
        }
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    // Extra non-override lookup; null arguments on the entry give null.
    fun get(navBackStackEntry: NavBackStackEntry, key: String): LocationDetails? {
        return navBackStackEntry.arguments?.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): LocationDetails? {
        return savedStateHandle.get(key)
    }
}
