/*
 * Converts a nullable EditAddress navigation argument between Bundle, route-string and
 * SavedStateHandle forms for compose-destinations. Bundle and state-handle access store the
 * Parcelable directly. Route strings go through the injected serializer, and a fixed marker text
 * stands in for null in both directions.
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
import com.zenravel.customer.models.EditAddress

/**
 * Shared instance whose serializer is built for the EditAddress class.
 */
val editAddressNavType =
    EditAddressNavType(DefaultParcelableNavTypeSerializer(EditAddress::class.java))

class EditAddressNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<EditAddress?>() {

    override fun get(bundle: Bundle, key: String): EditAddress? {
        return bundle.getParcelable(key)
    }

    override fun put(bundle: Bundle, key: String, value: EditAddress?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): EditAddress? {
        // Null marker: serializeValue writes its percent-encoded form, so the two match once the
        // route text is decoded.
        if (value == "\u0002null\u0003") {
            return null
        }
        // Throws ClassCastException if the serializer yields another type.
        return stringSerializer.fromRouteString(value) as EditAddress
    }

    override fun serializeValue(value: EditAddress?): String {
        if (value == null) {
            return "%02null%03"
        }
        return encodeForRoute(stringSerializer.toRouteString(value))
    }

    // Not an override; yields null when the entry has no arguments.
    fun get(navBackStackEntry: NavBackStackEntry, key: String): EditAddress? {
        return navBackStackEntry.arguments?.getParcelable(key)
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): EditAddress? {
        return savedStateHandle.get(key)
    }
}
