package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Pins the tracking card to the parent's top at full width, and holds its bottom at the order
 * card's top.
 */
internal class UpcomingScreenUiContentTrackingConstraints(
    private val orderCard: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(orderCard.top)
    }
}
