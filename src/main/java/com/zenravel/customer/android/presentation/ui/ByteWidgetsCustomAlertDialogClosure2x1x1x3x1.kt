package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ByteWidgetsCustomAlertDialogClosure2x1x1x3x1(private val refAlertText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(contentDescription: ConstrainScope) =
        contentDescription.run {
            top.linkTo(refAlertText.bottom)
            start.linkTo(parent.start)
        }
}
