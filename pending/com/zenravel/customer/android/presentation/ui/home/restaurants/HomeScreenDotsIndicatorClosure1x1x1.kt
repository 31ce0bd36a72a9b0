package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.zenravel.customer.android.presentation.theme.theme_light_primary

internal class HomeScreenDotsIndicatorClosure1x1x1(
    private val selectedIndex: Int,
    private val totalDots: Int,
) : @Composable LazyItemScope.(Int, Composer, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the group when the index is unchanged and the composer allows skipping
        if (((if ((changed and 0x0070) == 0) (if (composer.changed(index)) 0x0020 else 0x0010) or changed else changed) and 0x02d1) != 0x0090 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1218170697,
                    changed,
                    -1,
                    "com.zenravel.customer.android.presentation.ui.home.restaurants.DotsIndicator.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1453)"
                )
            }
            if (index == selectedIndex) {
                composer.startReplaceableGroup(1340074706)
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = theme_light_primary)
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1340074951)
                Box(
                    modifier = Modifier
                        .size(10.dp)
                        .clip(CircleShape)
                        .background(color = Color.LightGray)
                )
                composer.endReplaceableGroup()
            }
            if (index != totalDots - 1) {
                Spacer(modifier = Modifier.padding(horizontal = 2.dp))
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
