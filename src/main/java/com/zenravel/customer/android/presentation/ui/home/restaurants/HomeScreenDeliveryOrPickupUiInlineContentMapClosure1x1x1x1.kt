package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

internal class HomeScreenDeliveryOrPickupUiInlineContentMapClosure1x1x1x1(
    private val icon: Int,
    private val iconColor: Color,
) : @Composable (String, Composer?, Int) -> Unit {
    @Composable
    override fun invoke(it: String, composer: Composer?, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping
        if ((changed and 0x0051) != 16 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1792795430,
                    changed,
                    -1,
                    "com.zenravel.customer.android.presentation.ui.home.restaurants.DeliveryOrPickupUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1303)"
                )
            }
            Icon(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.fillMaxSize(),
                tint = iconColor
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
