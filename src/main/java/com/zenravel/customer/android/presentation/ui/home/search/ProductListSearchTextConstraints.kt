/*
 * Puts the text column at the parent's top, linked to both sides, with a 10 dp start margin.
 */
package com.zenravel.customer.android.presentation.ui.home.search

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal val ProductListSearchTextConstraints: ConstrainScope.() -> Unit = {
    top.linkTo(parent.top)
    end.linkTo(parent.end)
    start.linkTo(parent.start, margin = 10.dp)
}
