/*
 * Constraint block for the content box of the ImageVector DrawableWrapper. It receives all four
 * optional icons and all four references, but reads only whether each icon is null. For example,
 * with only drawableStart set, the content's start links to refImgStart.end while top, bottom and
 * end link to the parent, so the content sits just after the start icon.
 */
package com.zenravel.customer.android.presentation.ui

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class DrawableWrapperIconContentConstraints(
    private val drawableTop: ImageVector?,
    private val drawableBottom: ImageVector?,
    private val drawableStart: ImageVector?,
    private val drawableEnd: ImageVector?,
    private val refImgTop: ConstrainedLayoutReference,
    private val refImgBottom: ConstrainedLayoutReference,
    private val refImgStart: ConstrainedLayoutReference,
    private val refImgEnd: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    // Each side links to the neighbouring drawable when one is set, otherwise to the parent.
    override fun invoke(constrainScope: ConstrainScope) =
        constrainScope.run {
            top.linkTo(
                anchor = if (drawableTop == null) parent.top
                else refImgTop.bottom
            )
            bottom.linkTo(
                anchor = if (drawableBottom == null) parent.bottom
                else refImgBottom.top
            )
            start.linkTo(
                anchor = if (drawableStart == null) parent.start
                else refImgStart.end
            )
            end.linkTo(
                anchor = if (drawableEnd == null) parent.end
                else refImgEnd.start
            )
        }
}
