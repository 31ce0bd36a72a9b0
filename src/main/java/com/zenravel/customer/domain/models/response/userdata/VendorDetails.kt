package com.zenravel.customer.domain.models.response.userdata

fun VendorDetails.getValidityTextForB2b(validity: String): String {
    return when (validity) {
        ValidityType.DAILY.label -> ValidityType.DAILY.value
        ValidityType.WEEKLY.label -> ValidityType.WEEKLY.value
        ValidityType.MONTHLY.label -> ValidityType.MONTHLY.value
        else -> ""
    }
}

fun VendorDetails.getFullName(): String {
    return listOfNotNull(firstName, lastName).joinToString(" ")
}
