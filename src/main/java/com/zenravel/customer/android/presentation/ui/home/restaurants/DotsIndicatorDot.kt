/*
 * Draws one dot of the banner page indicator for a LazyRow item. The dot at selectedIndex is a 10
 * dp circle in the primary color; every other dot is light grey. Each dot except the last is
 * followed by a spacer with 2 dp horizontal padding, so the dots are evenly spaced and nothing
 * trails the row.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.theme_light_primary

internal class DotsIndicatorDot(
    private val selectedIndex: Int,
    private val totalDots: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
            // Both branches draw a clipped circle of the same size; only the background color
            // shows which page is current.
            if (index == selectedIndex) {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = theme_light_primary)
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = Color.LightGray)
                )
            }
            // Example: with totalDots 3, dots at index 0 and 1 get a spacer and dot 2 does not.
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
    }
}
