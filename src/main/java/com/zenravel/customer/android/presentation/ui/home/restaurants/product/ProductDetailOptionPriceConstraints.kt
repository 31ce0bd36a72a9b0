/*
 * Pins an option's price 10.dp in from the row's end edge and centres it vertically between the
 * row's top and bottom.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants.product

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val ProductDetailOptionPriceConstraints: ConstrainScope.() -> Unit = {
    end.linkTo(parent.end, 10.dp)
    top.linkTo(parent.top)
    bottom.linkTo(parent.bottom)
}
