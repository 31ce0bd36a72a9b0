/*
 * Lists the fixed Home, Work and Others labels with types 0, 1 and 2, and converts between those
 * numbers and LocationType. getAddressLabel picks a list entry by type, and getLabel derives
 * display text through getType, where any number other than 0 or 1, including the default -1,
 * counts as OTHER.
 */
@file:JvmName("AddressLabelKt")

package com.zenravel.customer.android.models

import com.zenravel.customer.android.R
import com.zenravel.customer.domain.models.response.location.LocationType

val addressLabel = listOf(
    AddressLabel(label = "Home", icon = R.drawable.ic_home_address, locationType = 0),
    AddressLabel(label = "Work", icon = R.drawable.ic_work_address, locationType = 1),
    AddressLabel(
        label = "Others",
        icon = R.drawable.ic_other_address_copy,
        locationType = 2
    ),
)

/**
 * Finds the label for the given location type, falling back to the first label when none matches
 */
fun getAddressLabel(favLocationType: Int): AddressLabel {
    var locationData = AddressLabel()
    for (it in addressLabel) {
        // Only a match breaks the loop, so for 2 it passes Home and Work and stops on Others,
        // while for 5 the last else leaves Home.
        locationData = it
        if (it.locationType == favLocationType) {
            break
        } else locationData = addressLabel[0]
    }
    return locationData
}

fun AddressLabel.getType(): LocationType {
    return when (this.locationType) {
        0 -> LocationType.HOME
        1 -> LocationType.WORK
        else -> LocationType.OTHER
    }
}

/**
 * Home and Work take the enum's label and ignore this.label; others keep their own text, or
 * "Other" when it is blank.
 */
fun AddressLabel.getLabel(): String {
    return when (this.getType()) {
        LocationType.HOME -> this.getType().label
        LocationType.WORK -> this.getType().label
        else -> if (this.label.isBlank()) "Other" else this.label
    }
}
