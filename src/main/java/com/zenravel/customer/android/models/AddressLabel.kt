/*
 * Describes one address label: display text, drawable icon and numeric location type.
 */
package com.zenravel.customer.android.models

import androidx.annotation.DrawableRes

data class AddressLabel(
    val label: String = "",
    @DrawableRes val icon: Int = 1,
    val locationType: Int = -1
)
