/*
 * Shows the promo bottom sheet under a fixed route with no arguments and wires it to send an Int
 * result back to the screen that opened it.
 */
package com.zenravel.customer.android.presentation.ui.destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DestinationStyleBottomSheet
import com.zenravel.customer.android.presentation.ui.checkout.PromoBottomSheetUi

object PromoBottomSheetUiDestination : DirectionDestination {

    operator fun invoke() = this

    override val baseRoute: String = "promo_bottom_sheet_ui"

    override val route: String = baseRoute

    // Shown as a bottom sheet.
    override val style: DestinationStyle = DestinationStyleBottomSheet

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The Int type here must match the type declared by the opening screen's result recipient
        // for this destination.
        PromoBottomSheetUi(
            resultNavigator = resultBackNavigator<Int>()
        )
    }
}
