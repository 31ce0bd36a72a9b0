/*
 * Draws one scheduled-order slot of a lazy column as a full-width card. The card's click handler
 * and its content both receive this item's remembered clickEnable flag, and the card stays enabled
 * only while that flag is true.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.zenravel.customer.domain.models.response.scheduledorder.Slot

import ir.kaaveh.sdpcompose.sdp

class B2bScheduledOrderUiSlotItem(
    private val items: List<Slot>,
    private val onClick: (String) -> Unit,
    private val scheduledCutOffTime: Int,
    private val viewModel: CheckoutVM
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // index must be within items; the lazy list is expected to pass positions of this same
        // list.
        val slot = items[index]
        // Remembered per composed item, so the flag survives recomposition but is true again
        // whenever the item is composed anew.
        val clickEnable = remember { mutableStateOf(true) }
        Card(
            onClick = B2bSlotClick(onClick, slot, clickEnable),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 10.sdp
                ),
            enabled = clickEnable.value,
            shape = RoundedCornerShape(
                5.sdp
            ),
            elevation = 5.dp,
            content = { B2bSlotContent(slot, scheduledCutOffTime, viewModel, clickEnable)() }
        )
    }
}
