/*
 * Draws one banner page: Coil loads the image of bannerList[page] asynchronously, and it fills the
 * page and is cropped to cover it. The mobileImage value is converted with toString() before
 * loading, so Coil gets a string model. page must be a valid index into bannerList.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberAsyncImagePainter

import com.zenravel.customer.domain.models.response.banner.BannerData

internal class BannerViewPageImage(
    private val bannerList: List<BannerData>,
    private val page: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
            Image(
                modifier = Modifier.fillMaxSize(),
                painter = rememberAsyncImagePainter(
                    model = bannerList[page].mobileImage.toString()
                ),
                contentDescription = "Banner Image",
                contentScale = ContentScale.Crop,
            )
    }
}
