package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class HomeScreenHomeScreenTopBarClosure1x1x10x1(
    private val searchTextState: MutableState<String>,
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(
        it: String,
    ) {
        searchTextState.value = it
    }
}
