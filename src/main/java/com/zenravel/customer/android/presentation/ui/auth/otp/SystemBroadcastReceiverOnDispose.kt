package com.zenravel.customer.android.presentation.ui.auth.otp

import android.content.Context

import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] for unregistering the [broadcast]
 * receiver from the [context].
 */
class SystemBroadcastReceiverOnDispose(
    private val context: Context,
    private val broadcast: SystemBroadcastReceiverForwarder
) : DisposableEffectResult {
    override fun dispose() {
        // Must get the same receiver instance registered on this context; unregistering one that
        // is not registered throws IllegalArgumentException.
        context.unregisterReceiver(broadcast)
    }
}
