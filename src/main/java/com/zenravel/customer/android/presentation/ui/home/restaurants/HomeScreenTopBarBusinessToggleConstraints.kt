/*
 * Places the business toggle with its top aligned to the address element's top and its end against
 * the parent's end. The toggle therefore shares the address element's top line, on the side
 * opposite the address element.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class HomeScreenTopBarBusinessToggleConstraints(
    private val addressScreen: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(addressScreen.top)
        constrainScope.end.linkTo(constrainScope.parent.end)
    }
}
