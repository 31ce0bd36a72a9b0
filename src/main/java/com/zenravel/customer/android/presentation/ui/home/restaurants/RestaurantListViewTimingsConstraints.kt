/*
 * Places the timings label 5.dp below the info icon, with its end aligned to the icon's end, so it
 * hangs under the top-right corner.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class RestaurantListViewTimingsConstraints(
    private val info: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(info.bottom, 5.dp)
        constrainScope.end.linkTo(info.end)
    }
}
