/*
 * Banner load success callback with an empty body, so a successful load triggers nothing.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import coil.compose.AsyncImagePainter

internal val RestaurantListViewSearchBannerSuccess: (success: AsyncImagePainter.State.Success) -> Unit = {

}
