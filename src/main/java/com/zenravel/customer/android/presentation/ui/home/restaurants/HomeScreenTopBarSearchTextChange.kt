/*
 * onValueChange callback that writes each new text into the shared search MutableState. The field
 * then reads that state back as its value.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.runtime.MutableState

internal class HomeScreenTopBarSearchTextChange(
    private val searchTextState: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(
        text: String,
    ) {
        searchTextState.value = text
    }
}
