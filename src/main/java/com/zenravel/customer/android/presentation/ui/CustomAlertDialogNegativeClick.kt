/*
 * Click handler that forwards each invocation to the dismiss callback.
 */
package com.zenravel.customer.android.presentation.ui

internal class CustomAlertDialogNegativeClick(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
