/*
 * Constraint block placing the item 10 dp after the end of the quantity row and centering it
 * vertically on that row, so both sit on one line.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ItemCartListUiCustomizationsConstraints(private val quantityRow: ConstrainedLayoutReference) :
  Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(
      quantityRow.end,
      10.dp
    )
    scope.centerVerticallyTo(quantityRow)
  }
}
