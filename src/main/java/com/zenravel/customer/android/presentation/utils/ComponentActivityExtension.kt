/*
 * Builds an explicit intent for a reified class, lets the caller configure it, starts it, and can
 * finish the caller.
 */
package com.zenravel.customer.android.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.Intent

inline fun <reified T : Any> newIntent(context: Context) = Intent(context, T::class.java)

inline fun <reified T : Any> Context.startNewActivity(
    finishPrevious: Boolean = false,
    init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    startActivity(intent)
    // The as? cast means a non-Activity context skips the finish instead of throwing.
    if (finishPrevious) (this as? Activity)?.finish()
}
