/*
 * Builds the AnimatedContent transition for an integer quantity. The incoming number slides and
 * fades in while the outgoing one slides and fades out in the opposite direction, and the
 * direction is chosen by comparing the target count with the initial one.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with

internal object ItemCartListUiQuantityTransition : Function1<AnimatedContentTransitionScope<Int>, ContentTransform> {
  @OptIn(ExperimentalAnimationApi::class)
  override fun invoke(animatedContentScope: AnimatedContentTransitionScope<Int>): ContentTransform {
    // Offsets are whole content heights, so going from 2 to 3 the new value starts one height
    // below. Equal counts take the else branch, the same motion as a decrease. SizeTransform(clip
    // = false) keeps the sliding numbers from being clipped while the size animates.
    return animatedContentScope.run {
      // Increasing counts slide in from below, decreasing ones from above.
      (if (targetState > initialState)
        slideInVertically(initialOffsetY = { it }) + fadeIn() with
          slideOutVertically(targetOffsetY = { -it }) + fadeOut()
      else
        slideInVertically(initialOffsetY = { -it }) + fadeIn() with
          slideOutVertically(targetOffsetY = { it }) + fadeOut()) using SizeTransform(clip = false)
    }
  }
}
