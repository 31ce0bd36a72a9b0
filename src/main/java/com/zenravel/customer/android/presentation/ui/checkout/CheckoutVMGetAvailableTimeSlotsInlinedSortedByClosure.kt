package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

class CheckoutVMGetAvailableTimeSlotsInlinedSortedByClosure<T> : Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues(
        (first as Slot).startTime,
        (second as Slot).startTime
    )
}
