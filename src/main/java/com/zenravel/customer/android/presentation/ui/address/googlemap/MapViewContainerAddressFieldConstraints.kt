/*
 * Places the address field at the parent's top with a 20 dp margin and links it to both side
 * edges, which centres it horizontally below the top edge.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal object MapViewContainerAddressFieldConstraints : kotlin.Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                parent.top,
                margin = 20.dp
            )
        }

        with(scope) {
            start.linkTo(
                parent.start
            )
        }

        with(scope) {
            end.linkTo(
                parent.end
            )
        }
    }
}
