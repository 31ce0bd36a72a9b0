/*
 * Constraint block for the content box of the resource-id DrawableWrapper. Each side anchors to
 * the facing edge of its drawable's reference when that id is non-null. The let returns that
 * anchor, and the elvis falls back to the parent only when the id is null. For example, with only
 * drawableTop set, the top links to refImgTop.bottom and the other three sides link to the parent.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperImageContentConstraints(
    private val drawableTop: Int?,
    private val drawableBottom: Int?,
    private val drawableStart: Int?,
    private val drawableEnd: Int?,
    private val refImgTop: ConstrainedLayoutReference,
    private val refImgBottom: ConstrainedLayoutReference,
    private val refImgStart: ConstrainedLayoutReference,
    private val refImgEnd: ConstrainedLayoutReference
) : Function1<ConstrainScope, kotlin.Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(
                anchor = drawableTop?.let { refImgTop.bottom } ?: parent.top
            )
            bottom.linkTo(
                anchor = drawableBottom?.let { refImgBottom.top } ?: parent.bottom
            )
            start.linkTo(
                anchor = drawableStart?.let { refImgStart.end } ?: parent.start
            )
            end.linkTo(
                anchor = drawableEnd?.let { refImgEnd.start } ?: parent.end
            )
        }
    }
}
