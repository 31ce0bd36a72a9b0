/*
 * Parcelable address reference: a Double id, a favourite location type and an edit flag.
 */
package com.zenravel.customer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditAddress(
    val id: Double = 0.0,
    val favLocationType: Int = 0,
    val isActionEdit: Boolean = false
) : Parcelable
