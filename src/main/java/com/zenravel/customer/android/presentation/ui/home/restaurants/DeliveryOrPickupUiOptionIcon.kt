/*
 * Inline icon inside a delivery or pickup chip. It draws the drawable resource icon to fill the
 * placeholder box and tints it with iconColor, so it follows the chip's text color. The String
 * parameter receives the inline content's alternate text; the icon has an empty content
 * description.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class DeliveryOrPickupUiOptionIcon(
    private val icon: Int,
    private val iconColor: Color,
) : @Composable (String) -> Unit {
    @Composable
    override fun invoke(alternateText: String) {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                tint = iconColor
            )
    }
}
