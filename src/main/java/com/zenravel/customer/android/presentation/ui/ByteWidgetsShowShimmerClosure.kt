package com.zenravel.customer.android.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object ByteWidgetsShowShimmerClosure : (LazyListScope) -> Unit {
    override fun invoke(contentDescription: LazyListScope) =
        List(10) { contentDescription.item { ShimmerItem() } }.let {}
}
