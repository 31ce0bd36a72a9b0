/*
 * Declares the promo bottom sheet destination and the click handler it shares with its rows. The
 * only local state is the typed text, which is matched against the promo list again on every
 * recomposition. The Apply button and each list row both end in PromoBottomSheetUiPromoClick, so
 * both paths return the same result type.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.zenravel.customer.android.presentation.theme.theme_light_primary
import com.zenravel.customer.android.presentation.ui.home.graph.HomeNavigationGraph
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Promos
import ir.kaaveh.sdpcompose.sdp
import org.koin.androidx.compose.koinViewModel

// The promos offered with the bill; picking one (or typing its code) hands its id back to checkout.
@HomeNavigationGraph
@Destination(style = DestinationStyleBottomSheet::class)
@Composable
fun PromoBottomSheetUi(resultNavigator: ResultBackNavigator<Int>) {
    // koinViewModel obtains a CheckoutVM through Koin, and the current ViewModelStoreOwner decides
    // which instance. getPromos is called again on every recomposition rather than remembered.
    val viewModel = koinViewModel<CheckoutVM>()
    val promos = viewModel.getPromos()
    var promoCode by remember { mutableStateOf("") }
    // The match ignores case and surrounding spaces and takes the first promo when codes repeat;
    // for example, " save10 " matches a code SAVE10.
    val typedPromo = promos.firstOrNull { it.code.equals(promoCode.trim(), ignoreCase = true) }
    Column(modifier = Modifier.fillMaxWidth().padding(15.sdp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = promoCode,
                onValueChange = { promoCode = it },
                modifier = Modifier.weight(1f),
                label = ComposableSingletonsPromoScreenKt.promoCodeLabel,
                singleLine = true
            )
            // Enabled only while the typed text matches a promo. The null check in onClick still
            // makes a press without a match do nothing.
            Button(
                onClick = { typedPromo?.let { PromoBottomSheetUiPromoClick(resultNavigator, it)() } },
                modifier = Modifier.padding(start = 10.sdp),
                enabled = typedPromo != null,
                colors = ButtonDefaults.buttonColors(backgroundColor = theme_light_primary),
                content = ComposableSingletonsPromoScreenKt.applyButtonContent
            )
        }
        // Each row builds its own PromoBottomSheetUiPromoItem over the same list. No keys are
        // given, so items are tracked by position.
        LazyColumn(modifier = Modifier.padding(top = 10.sdp)) {
            items(
                count = promos.size,
                itemContent = { PromoBottomSheetUiPromoItem(promos, resultNavigator)(this, it) }
            )
        }
    }
}

/**
 * Navigates back with the promo's id as the Int result; if the id is null, nothing is sent and no
 * navigation happens.
 */
internal class PromoBottomSheetUiPromoClick(
    private val resultNavigator: ResultBackNavigator<Int>,
    private val promo: Promos
) : () -> Unit {
    override fun invoke() {
        promo.id?.let { resultNavigator.navigateBack(it) }
    }
}
