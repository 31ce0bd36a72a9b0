/*
 * Constrains the toggle's caption to share the toggle's top edge and to span from the toggle's
 * start to its end. This centres the caption horizontally on the toggle. The caller adds top
 * padding to push the caption down.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeScreenTopBarBusinessToggleTextConstraints(
    private val businessToggle: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(businessToggle.top)
        constrainScope.start.linkTo(businessToggle.start)
        constrainScope.end.linkTo(businessToggle.end)
    }
}
