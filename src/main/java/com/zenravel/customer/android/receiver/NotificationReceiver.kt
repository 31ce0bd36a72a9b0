/*
 * A broadcast receiver that ignores the context and intent of every broadcast and only runs the
 * callback it was built with.
 */
package com.zenravel.customer.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationReceiver(private val onReceive: () -> Unit) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        onReceive()
    }
}
