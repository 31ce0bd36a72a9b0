package com.zenravel.customer.android.presentation.ui.home.restaurants

import androidx.constraintlayout.compose.ConstrainScope
import kotlin.jvm.internal.Lambda

internal object HomeScreenHomeScreenTopBarClosure1x1x1 : Lambda<Unit>(1), Function1<ConstrainScope, Unit> {
    override fun invoke(
        constrainAs: ConstrainScope,
    ) {
        with(constrainAs) {
            top.linkTo(parent.top)
            start.linkTo(parent.start)
        }
    }
}
