/*
 * Aligns an element to the parent's start and 20 dp below the element passed in as logoRef; like
 * the other constraint objects, it only links edges and sets no size.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenContentTitleConstraints(private val logoRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.top.linkTo(logoRef.bottom, margin = 20.dp)
    }
}
