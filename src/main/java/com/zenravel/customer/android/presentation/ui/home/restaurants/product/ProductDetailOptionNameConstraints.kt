/*
 * Pins an option's name to the row's start edge and centres it vertically between the row's top
 * and bottom.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.constraintlayout.compose.ConstrainScope

internal val ProductDetailOptionNameConstraints: ConstrainScope.() -> Unit = {
    start.linkTo(parent.start)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
