/*
 * Pins the action button to the parent's bottom edge and links it to both side edges, so it sits
 * at the bottom, centred between start and end.
 */
package com.zenravel.customer.android.presentation.ui.address.googlemap

import androidx.constraintlayout.compose.ConstrainScope

internal object MapViewContainerActionButtonConstraints : kotlin.Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(
                parent.bottom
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
