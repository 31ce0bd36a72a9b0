/*
 * Provides one shared zero-argument callback whose invocation has no effect.
 */
package com.zenravel.customer.android.presentation.ui.base

// No-op action.
internal object BaseScreenComposableLoaderDismissRequest : () -> Unit {
    override fun invoke() {}
}
