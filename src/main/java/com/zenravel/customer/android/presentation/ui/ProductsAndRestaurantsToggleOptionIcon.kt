/*
 * Holds a drawable resource id and a tint so a toggle option's icon can be passed around as an
 * object and drawn later by calling it inside a composition. The icon fills all the space its
 * parent gives it.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class ProductsAndRestaurantsToggleOptionIcon(
    @DrawableRes private val icon: Int,
    private val iconColor: Color
) {
    @Composable
    operator fun invoke(alternateText: String) =
        Icon(
            painter = painterResource(icon),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            tint = iconColor
        )
}
