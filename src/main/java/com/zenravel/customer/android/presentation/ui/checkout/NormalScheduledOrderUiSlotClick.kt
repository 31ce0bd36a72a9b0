/*
 * Click handler that passes the slot's date to onClick as a string; a null slot becomes the text
 * "null" through toString.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

internal class NormalScheduledOrderUiSlotClick(
    private val onClick: (String) -> Unit,
    private val slot: Slot?,
) : () -> Unit {
    override fun invoke() {
        onClick(
            slot?.date.toString()
        )
    }
}
