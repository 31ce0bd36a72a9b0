package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda

internal class CheckoutScreenItemCartListUiClosure1x5x1(private val productName: ConstrainedLayoutReference) :
  Lambda<Unit>(1),
  Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(productName.start)
    scope.top.linkTo(productName.bottom, 10.dp)
  }
}
