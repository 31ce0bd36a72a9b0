package com.zenravel.customer.android.presentation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object ByteWidgetsCustomAlertDialogClosure2x1x1x1 : (ConstrainScope) -> Unit {
    override fun invoke(contentDescription: ConstrainScope) =
        contentDescription.run {
            top.linkTo(parent.top, 20.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
}
