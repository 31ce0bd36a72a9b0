package com.zenravel.customer.android.presentation.ui.home.search

import coil.compose.AsyncImagePainter

internal val SearchScreenRestaurantListViewSearchClosure1x1x2: (success: AsyncImagePainter.State.Success) -> Unit = {

}
