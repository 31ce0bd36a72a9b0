package com.zenravel.customer.android.presentation.ui.address.get

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

/**
 * A suspend function type, so hide() can finish its animation before control returns to the
 * caller's coroutine.
 */
internal class HandleBackPressAction(
    private val state: ModalBottomSheetState,
    private val onBackPress: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Closes the bottom sheet if it is open; otherwise performs the back action
    override suspend fun invoke(scope: CoroutineScope) {
        if (state.isVisible) {
            state.hide()
        } else onBackPress()
    }
}
