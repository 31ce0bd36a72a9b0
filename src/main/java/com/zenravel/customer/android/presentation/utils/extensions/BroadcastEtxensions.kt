/*
 * Ties a local broadcast receiver to a composable's lifetime. It registers for the action named by
 * a BroadcastIntents value and unregisters when the effect leaves composition or any of its keys
 * changes.
 */
package com.zenravel.customer.android.presentation.utils.extensions

import android.content.Context
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zenravel.customer.android.receiver.NotificationReceiver
import com.zenravel.customer.broadcast.BroadcastIntents

@Composable
fun recieveBroadcast(context: Context, intentFilter: BroadcastIntents, action: () -> Unit) {
    // The wrapper is remembered per action lambda, so passing a new lambda rebuilds it and
    // restarts the effect with a fresh receiver.
    val safeOnEvent = remember(action) { { action() } }
    DisposableEffect(context, intentFilter, safeOnEvent) {
        val receiver = NotificationReceiver(safeOnEvent)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            receiver,
            IntentFilter(intentFilter.name)
        )
        onDispose { LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver) }
    }
}
