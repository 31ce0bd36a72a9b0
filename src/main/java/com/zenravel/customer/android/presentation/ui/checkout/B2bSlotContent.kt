/*
 * Draws one delivery slot as a row showing its time range, delivery charge and remaining time, and
 * runs a countdown that ends at the slot's cut-off. Each second the countdown writes the
 * remembered timer value, which redraws the remaining-time text. When it finishes, it clears the
 * click flag passed in with the slot.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.utils.DateUtils
import com.zenravel.customer.android.presentation.utils.Utils
import com.zenravel.customer.domain.models.response.scheduledorder.Slot

import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The row never sets clickEnable back to true; only the timer writes it, and only to turn it off.
 */
internal class B2bSlotContent(
    private val slot: Slot?,
    private val scheduledCutOffTime: Int,
    private val viewModel: CheckoutVM,
    private val clickEnable: MutableState<Boolean>
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    10.sdp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null slot or time is still formatted, from an empty string, rather than skipped.
            val startTime = DateUtils.getFormattedDateWith24Hr(slot?.startTime ?: "")
            val endTime = DateUtils.getFormattedDateWith24Hr(slot?.endTime ?: "")
            // The slot's start as epoch milliseconds, after DateUtils converts it to local time.
            val currentTimeStamp =
                DateUtils.getDate(DateUtils.convertToLocal(slot?.startTime ?: ""))
                    .time
            // Now plus the cut-off minutes; the countdown runs from now to slot start minus
            // cut-off, e.g. slot in 90 minutes with a 30-minute cut-off gives a 60-minute timer.
            val cutOffTimeMills = Date().time + TimeUnit.MILLISECONDS.convert(
                scheduledCutOffTime.toLong(),
                TimeUnit.MINUTES
            )
            // Starts at 0 and survives configuration changes; the timer overwrites it on every
            // tick.
            val timerValue = rememberSaveable(init = TimerValueInit)
            // Counts down to the slot's cut-off time, then disables the slot; one timer per slot while its row shows
            DisposableEffect(slot) {
                // Keyed only on slot, so recompositions keep the running timer with its first
                // computed duration; a zero or negative duration finishes at once and disables
                // clicks.
                val timer = SlotCountDownTimer(
                    timerValue,
                    clickEnable,
                    (currentTimeStamp - cutOffTimeMills)
                ).start()
                onDispose { timer.cancel() }
            }
            Text(
                text = "$startTime-$endTime",
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1
            )
            // A missing slot or charge shows as zero.
            Text(
                text = Utils.getAmountWithCurrencyName(slot?.deliveryCharge ?: 0.00),
                color = Color.Black,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1,
                textAlign = TextAlign.Start
            )
            // The view model formats the remaining milliseconds; this text redraws on each tick.
            Text(
                text = viewModel.getRemainingTimeForEachSlot(timerValue.value),
                color = theme_light_primary,
                fontSize = 12.ssp,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1
            )
        }
    }
}
