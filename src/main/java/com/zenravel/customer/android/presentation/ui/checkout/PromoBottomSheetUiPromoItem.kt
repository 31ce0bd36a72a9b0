/*
 * Lazy-list row renderer for the promo list. An instance holds the promos and the back navigator,
 * and each invoke draws the promo at the given index. Clicks go through
 * PromoBottomSheetUiPromoClick, which returns the promo's id to the previous screen.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.zenravel.customer.android.presentation.theme.byte_Typography
import com.zenravel.customer.android.presentation.theme.promoApplied
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Promos

import ir.kaaveh.sdpcompose.ssp

// One row of the promo list: the promo code and an "Apply" label; tapping the row picks the promo.
class PromoBottomSheetUiPromoItem(
    private val items: List<Promos>,
    private val resultNavigator: ResultBackNavigator<Int>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items; PromoBottomSheetUi supplies it from a count equal to
        // promos.size. The scope parameter is not used.
        val promo = items[index]
        // The whole row is the click target, so tapping either the code or the Apply text picks
        // the promo. A promo without an id does nothing.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = PromoBottomSheetUiPromoClick(resultNavigator, promo)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "${promo.code}",
                modifier = Modifier.padding(6.dp),
                fontSize = 12.ssp,
                color = Color.Black,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1
            )

            // Apply is plain text in the promoApplied color, not a separate button.
            Text(
                text = "Apply",
                modifier = Modifier.padding(6.dp),
                fontSize = 12.ssp,
                color = promoApplied,
                fontWeight = FontWeight.Normal,
                style = byte_Typography.body1
            )
        }
    }

}
