/*
 * Constraint block placing the price 10 dp in from the parent's end and centering it vertically on
 * the quantity row.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ItemCartListUiPriceConstraints(private val quantityRow: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.end.linkTo(
      scope.parent.end,
      10.dp
    )
    scope.centerVerticallyTo(quantityRow)
  }
}
