package com.zenravel.customer.android.presentation.ui

internal class ByteWidgetsCustomAlertDialogClosure2x1x1x7x1(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() = onDismiss()
}
