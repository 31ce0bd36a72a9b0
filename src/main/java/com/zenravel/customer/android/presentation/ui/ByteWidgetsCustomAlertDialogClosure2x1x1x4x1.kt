package com.zenravel.customer.android.presentation.ui

internal class ByteWidgetsCustomAlertDialogClosure2x1x1x4x1(private val onPositiveButtonClick: () -> Unit) : () -> Unit {
    override fun invoke() = onPositiveButtonClick()
}
