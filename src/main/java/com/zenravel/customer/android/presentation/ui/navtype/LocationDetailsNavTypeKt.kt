@file:JvmName("LocationDetailsNavTypeKt")

package com.zenravel.customer.android.presentation.ui.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.zenravel.customer.models.location.LocationDetails

val locationDetailsNavType =
    LocationDetailsNavType(DefaultParcelableNavTypeSerializer(LocationDetails::class.java))
