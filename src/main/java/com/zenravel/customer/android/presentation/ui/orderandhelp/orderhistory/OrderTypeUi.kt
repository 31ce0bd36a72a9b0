/*
 * Holds an order type's display name and drawable resource id for the UI.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Stable

@Stable
data class OrderTypeUi(
    val name: String,
    @DrawableRes val iconDrawable: Int,
)
