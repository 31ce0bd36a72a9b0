package com.zenravel.customer.android.presentation.ui.checkout

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object CheckoutScreenItemCartListUiClosure1x1 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.top.linkTo(scope.parent.top)
  }
}
