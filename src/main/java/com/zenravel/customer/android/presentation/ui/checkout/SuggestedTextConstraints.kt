/*
 * Constrain lambda that places a child directly below the supplied image reference.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SuggestedTextConstraints(private val imageReference: ConstrainedLayoutReference) :
    Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(this@SuggestedTextConstraints.imageReference.bottom)
        // Linking start and end to the image's edges centers the child within the image's width
        // rather than the parent's.
        constrainScope.start.linkTo(this@SuggestedTextConstraints.imageReference.start)
        constrainScope.end.linkTo(this@SuggestedTextConstraints.imageReference.end)
    }
}
