/*
 * Click handler for one slot that passes the slot's start time as text to the callback, but only
 * while the enable flag holds true.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.runtime.MutableState

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

internal class B2bSlotClick(
    private val onClick: (String) -> Unit,
    private val slot: Slot?,
    private val clickEnable: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        if (clickEnable.value) {
            // A null slot or start time reaches the callback as the text "null".
            onClick(
                slot?.startTime.toString()
            )
        }
    }
}
