package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.PagerState
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData

/**
 * Shows the summary of the order on the pager's current page in a dialog that stays open while the
 * shared flag is true.
 */
class UpcomingScreenUiContentSummaryDialog(
    private val showOrderSummaryDialog: MutableState<Boolean>,
    private val pagerState: PagerState,
    private val upcomingOrderDataState: State<List<List<UpcomingOrderData>>>
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        Dialog(
            onDismissRequest = { showOrderSummaryDialog.value = false },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
                usePlatformDefaultWidth = false
            ),
            content = {
                OrderSummaryInfo(
                    data = upcomingOrderDataState.value[pagerState.currentPage].first(),
                    isVisible = showOrderSummaryDialog.value,
                    onOpen = {
                        showOrderSummaryDialog.value = true
                    }
                )
            })
    }
}
