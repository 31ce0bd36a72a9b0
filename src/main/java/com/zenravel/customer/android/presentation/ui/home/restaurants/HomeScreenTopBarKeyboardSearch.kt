package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.foundation.text.KeyboardActionScope

// The search field only opens the search screen; the keyboard's search action has nothing to do
internal object HomeScreenTopBarKeyboardSearch : (KeyboardActionScope) -> Unit {
    /**
     * A single shared instance serves every composition; it performs no action.
     */
    override fun invoke(scope: KeyboardActionScope) = Unit
}
