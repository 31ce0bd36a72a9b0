/*
 * Places an element directly below the referenced subtitle with no margin; only the top edge is
 * linked, and no horizontal link is made here.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class LoginScreenContentPhoneConstraints(private val subtitleRef: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(subtitleRef.bottom)
    }
}
