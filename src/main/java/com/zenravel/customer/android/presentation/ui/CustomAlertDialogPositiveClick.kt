/*
 * Click handler that forwards each invocation to the positive-button callback.
 */
package com.zenravel.customer.android.presentation.ui

internal class CustomAlertDialogPositiveClick(private val onPositiveButtonClick: () -> Unit) : () -> Unit {
    override fun invoke() = onPositiveButtonClick()
}
