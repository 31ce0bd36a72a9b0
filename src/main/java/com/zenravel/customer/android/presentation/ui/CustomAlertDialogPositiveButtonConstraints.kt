/*
 * Places the positive button directly under the message text, against the parent's start. It has
 * no end link, so it stays on the start side.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CustomAlertDialogPositiveButtonConstraints(private val refAlertText: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(refAlertText.bottom)
            start.linkTo(parent.start)
        }
}
