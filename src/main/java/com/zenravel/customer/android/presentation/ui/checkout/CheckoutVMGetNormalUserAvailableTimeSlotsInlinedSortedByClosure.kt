package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

class CheckoutVMGetNormalUserAvailableTimeSlotsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues(
        (first as Slot?)?.date,
        (second as Slot?)?.date
    )
}
