/*
 * Adds ten ShimmerItem entries to a lazy list, then discards the built list so the call returns
 * Unit.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.compose.foundation.lazy.LazyListScope

internal object ShowShimmerItems : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) =
        List(10) { lazyListScope.item { ShimmerItem() } }.let {}
}
