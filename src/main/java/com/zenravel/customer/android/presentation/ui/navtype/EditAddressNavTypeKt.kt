@file:JvmName("EditAddressNavTypeKt")

package com.zenravel.customer.android.presentation.ui.navtype

import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer
import com.zenravel.customer.models.EditAddress

val editAddressNavType =
    EditAddressNavType(DefaultParcelableNavTypeSerializer(EditAddress::class.java))
