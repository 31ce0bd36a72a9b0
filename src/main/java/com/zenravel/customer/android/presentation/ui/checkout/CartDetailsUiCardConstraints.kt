package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

// Places the cart details right below the heading, aligned to the parent's start.
internal class CartDetailsUiCardConstraints(
    private val tvHeading: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Leaves a 10 dp gap under the heading. The end is not linked, so the width comes from the
        // caller's fillMaxWidth.
        scope.top.linkTo(tvHeading.bottom, margin = 10.dp)
        scope.start.linkTo(scope.parent.start)
    }
}
