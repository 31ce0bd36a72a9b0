package com.zenravel.customer.android.presentation.ui.base

// No-op action.
internal object BaseScreenComposableBaseScreenComposableClosure1x1x2x2 : () -> Unit {
    override fun invoke() {}
}
