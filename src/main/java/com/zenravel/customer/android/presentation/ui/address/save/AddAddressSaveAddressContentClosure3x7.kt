package com.zenravel.customer.android.presentation.ui.address.save

import androidx.constraintlayout.compose.ConstrainScope

internal object AddAddressSaveAddressContentClosure3x7 : (ConstrainScope) -> Unit {
    override fun invoke(constraint: ConstrainScope) {
        constraint.bottom.linkTo(constraint.parent.bottom)
        constraint.start.linkTo(constraint.parent.start)
        constraint.end.linkTo(constraint.parent.end)
    }
}
