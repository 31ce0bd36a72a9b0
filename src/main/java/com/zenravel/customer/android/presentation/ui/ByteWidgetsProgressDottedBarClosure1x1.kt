package com.zenravel.customer.android.presentation.ui

internal object ByteWidgetsProgressDottedBarClosure1x1 : () -> Unit {
    override fun invoke(): Unit = Unit
}
