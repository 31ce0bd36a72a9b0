/*
 * Anchors the map to the parent's top-start corner. It has no bottom or end link, so its size
 * comes only from its own modifiers.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import androidx.constraintlayout.compose.ConstrainScope

internal object MapViewContainerMapConstraints : kotlin.Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            top.linkTo(
                parent.top
            )

        }

        with(scope) {
            start.linkTo(
                parent.start
            )
        }
    }
}
