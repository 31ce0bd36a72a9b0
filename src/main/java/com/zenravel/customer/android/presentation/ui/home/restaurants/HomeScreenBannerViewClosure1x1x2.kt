package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

import com.zenravel.customer.domain.models.response.banner.BannerData

internal class HomeScreenBannerViewClosure1x1x2(
    private val bannerList: List<BannerData>,
    private val page: Int,
) : @Composable (Composer?, Int) -> Unit {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // Skips the group when nothing changed and the composer allows skipping
        if ((changed and 0x000b) != 0x0002 || !composer!!.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1216077333,
                    changed,
                    -1,
                    "com.zenravel.customer.android.presentation.ui.home.restaurants.BannerView.<anonymous>.<anonymous>.<anonymous> (HomeScreen.kt:1414)"
                )
            }
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = rememberAsyncImagePainter(
                    model = bannerList[page].mobileImage.toString()
                ),
                contentDescription = "Banner Image",
                contentScale = ContentScale.Crop,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
