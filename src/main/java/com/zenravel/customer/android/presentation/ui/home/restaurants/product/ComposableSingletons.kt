/*
 * Holds two prebuilt composable lambdas for the product detail screen. One draws a count inside an
 * animated-visibility scope, and the other draws a fixed white label inside a row.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.byte_Typography

import ir.kaaveh.sdpcompose.ssp

object ComposableSingletonsProductDetailScreenKt {
    /**
     * The count is shown as its plain decimal string, so 3 renders as "3" at 16 scaled sp. Normal
     * weight replaces the weight set by the body1 style.
     */
    internal val countText: @Composable AnimatedVisibilityScope.(Int) -> Unit =
        { count: Int ->
            Text(
                text = "$count",
                color = Color.Black,
                fontSize = 16.ssp,
                style = byte_Typography.body1.copy(
                    fontWeight = FontWeight.Normal
                )
            )
        }

    /**
     * Calls the material library's Text rather than the material3 one used above, with 6 dp
     * padding on every side.
     */
    internal val addToCartText: @Composable RowScope.() -> Unit =
        {
            androidx.compose.material.Text(
                text = "Add to cart",
                color = Color.White,
                modifier = Modifier.padding(6.dp),
                fontSize = 14.ssp
            )
        }
}
