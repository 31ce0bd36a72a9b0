package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Puts the order card's top at the tracking card's bottom and stretches it across the parent's
 * full width.
 */
internal class UpcomingScreenUiContentOrderCardConstraints(
    private val trackingLinkCard: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(trackingLinkCard.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
    }
}
