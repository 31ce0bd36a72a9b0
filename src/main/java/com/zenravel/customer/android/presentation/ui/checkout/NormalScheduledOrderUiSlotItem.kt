/*
 * Grid cell for one scheduled-order slot. An instance holds the slot list and the click callback,
 * and each invoke receives the grid item scope and an index. It draws an elevated, rounded card
 * whose whole surface is clickable and sends the slot's date string to onClick through
 * NormalScheduledOrderUiSlotClick. The card shows that date in 12-hour form, centered across its
 * width.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.domain.models.response.scheduledorder.Slot
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

class NormalScheduledOrderUiSlotItem(
    private val items: List<Slot?>,
    private val onClick: (String) -> Unit
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        scope: LazyGridItemScope,
        index: Int
    ) {
        run {
            // The index must lie within items. A null entry still renders: its click passes
            // "null", and its text is formatted from an empty string.
            val item = items[index]
            // A new click object is built on each recomposition, capturing the current item.
            Card(
                onClick = NormalScheduledOrderUiSlotClick(onClick, item),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 10.sdp, vertical = 10.sdp),
                shape = RoundedCornerShape(5.sdp),
                elevation = 5.dp
            ){
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(10.sdp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // fillMaxWidth combined with TextAlign.Center centers the date, even though
                    // the row places its children from the start.
                    Text(
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                        text = DateUtils.getFormattedDateWith12Hr(item?.date ?: ""),
                        color = Color.Black,
                        style = byte_Typography.body1,
                        fontSize = 12.ssp,
                        fontWeight = FontWeight.Normal
                    )
                }
           }
        }
    }
}
