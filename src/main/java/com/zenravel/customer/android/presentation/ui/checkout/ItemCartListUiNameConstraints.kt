/*
 * Constraint block pinning the product name to the parent's top-start corner, with no margins.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope

internal object ItemCartListUiNameConstraints : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.top.linkTo(scope.parent.top)
  }
}
