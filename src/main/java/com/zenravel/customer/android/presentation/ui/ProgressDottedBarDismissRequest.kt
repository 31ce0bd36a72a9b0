/*
 * No-op callback for dismiss requests; invoking it changes no state.
 */
package com.zenravel.customer.android.presentation.ui

internal object ProgressDottedBarDismissRequest : () -> Unit {
    override fun invoke(): Unit = Unit
}
