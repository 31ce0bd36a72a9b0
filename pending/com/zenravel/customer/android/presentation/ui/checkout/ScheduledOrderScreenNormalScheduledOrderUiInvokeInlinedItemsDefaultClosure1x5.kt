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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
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

class ScheduledOrderScreenNormalScheduledOrderUiInvokeInlinedItemsDefaultClosure1x5(
    private val items: List<Slot?>,
    private val onClick: (Slot?) -> Unit
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Record which arguments changed so the item can be skipped when nothing did
        var dirty = changed
        if ((changed and 0xe) == 0) {
            dirty = changed or if (composer.changed(scope)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (composer.changed(index)) 0x20 else 0x10
        }
        if ((dirty and 0x2db) != 0x92 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    699646206,
                    dirty,
                    -1,
                    "androidx.compose.foundation.lazy.grid.items.<anonymous> (LazyGridDsl.kt:390)"
                )
            }
            val item = items[index]
            Card(
                onClick = ScheduledOrderScreenNormalScheduledOrderUiClosure1x1x1(onClick, item),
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
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
