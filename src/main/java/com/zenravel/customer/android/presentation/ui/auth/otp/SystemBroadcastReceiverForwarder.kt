package com.zenravel.customer.android.presentation.ui.auth.otp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import androidx.compose.runtime.State

/**
 * A [BroadcastReceiver] which forwards every received intent
 * to the current system event callback.
 */
class SystemBroadcastReceiverForwarder(private val currentOnSystemEventDelegate: State<(Intent?) -> Unit>) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // The State is read on every broadcast, so a callback replaced after registration is the
        // one called without registering again.
        currentOnSystemEventDelegate.value.invoke(intent)
    }
}
