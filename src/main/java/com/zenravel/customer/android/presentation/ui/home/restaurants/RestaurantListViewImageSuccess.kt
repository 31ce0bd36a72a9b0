package com.zenravel.customer.android.presentation.ui.home.restaurants

import coil.compose.AsyncImagePainter

/**
 * A single object serves every card as the success callback.
 */
internal object RestaurantListViewImageSuccess : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(success: AsyncImagePainter.State.Success) {
        // Nothing to do once the image has loaded
    }
}
