/*
 * Constraint block aligning the quantity row's start with the product name's start and placing the
 * row 10 dp below the name.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ItemCartListUiQuantityRowConstraints(private val productName: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(productName.start)
    scope.top.linkTo(productName.bottom, 10.dp)
  }
}
