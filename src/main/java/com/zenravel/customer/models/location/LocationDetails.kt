/*
 * Parcelable coordinates plus address and label. The text fields accept null but default to ""
 * rather than null.
 */
package com.zenravel.customer.models.location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationDetails(
    val longitude: Double = 0.0,
    val latitude: Double = 0.0,
    val address: String? = "",
    val label: String? = ""
) : Parcelable
