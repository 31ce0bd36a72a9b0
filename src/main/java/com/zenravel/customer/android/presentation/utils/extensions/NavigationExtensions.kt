/*
 * Adapts a destination's ResultRecipient so that callers receive only the result value, with
 * collect also reporting cancellation. Each function remembers its listener, keyed on the passed
 * callbacks, before handing it to onNavResult.
 */
package com.zenravel.customer.android.presentation.utils.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec

@Composable
fun <D : DestinationSpec<*>, R> ResultRecipient<D, R>.collectResult(
    callback: (R) -> Unit
) {
    // collectResult ignores NavResult.Canceled, so only a delivered value reaches the callback.
    val safeCallback = remember(
        callback
    ) {
        { navResult: NavResult<R> ->
            if (navResult is NavResult.Value) {
                callback(navResult.value)
            }
        }
    }
    onNavResult(listener = safeCallback)
}

@Composable
fun <D : DestinationSpec<*>, R> ResultRecipient<D, R>.collect(
    onCancel: (() -> Unit)? = null,
    onResult: (R) -> Unit
) {
    val safeOnResult = remember(
        onResult,
        onCancel
    ) {
        { navResult: NavResult<R> ->
            if (navResult is NavResult.Value) {
                onResult(navResult.value)
            } else if (navResult == NavResult.Canceled) {
                onCancel?.invoke()
            }
        }
    }
    onNavResult(listener = safeOnResult)
}
