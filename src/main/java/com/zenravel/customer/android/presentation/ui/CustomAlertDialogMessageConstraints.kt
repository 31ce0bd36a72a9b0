/*
 * Places the dialog message 10 dp under the alert image, inset 20 dp from both sides of the
 * parent. The image reference is given at construction.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class CustomAlertDialogMessageConstraints(private val refAlertImage: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(refAlertImage.bottom, 10.dp)
            start.linkTo(parent.start, 20.dp)
            end.linkTo(parent.end, 20.dp)
        }
}
