package com.zenravel.customer.android.presentation.ui.home.search

import coil.compose.AsyncImagePainter

internal val SearchScreenProductListSearchClosure1x1x1x2: (success: AsyncImagePainter.State.Success) -> Unit = {

}
