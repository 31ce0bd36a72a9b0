/*
 * Backs an order history screen with a paged, cached stream of past orders, a choice between two
 * order-type tabs, and a nullable state flow for UI events. The screen reads these flows, switches
 * tabs through onOrderTypeSelected, and sets or clears events through performUiEvent.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zenravel.customer.android.R
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.ui.orderandhelp.pagination.OrdersPagination
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * ordersPagination is a factory, so Pager can build a fresh source after each invalidation.
 */
class OrderAndHelpViewModel(private val ordersPagination: () -> OrdersPagination,private val openChatSupportUseCase: OpenChatSupportUseCase) : BaseViewModel() {
    var orderList = callPastOrder()
    private var pastOrderDetails =
        MutableStateFlow(OrderTypeUi("Past Order", R.drawable.account))
    private val onGoingOrderDetails =
        MutableStateFlow(OrderTypeUi("Upcoming Order", R.drawable.briefcase))
    private val _uiEvent: MutableStateFlow<OrderHistoryUiEvents?> = MutableStateFlow(null)
    val uiEvent: StateFlow<OrderHistoryUiEvents?> = _uiEvent
    val selectedOrderType = MutableStateFlow(pastOrderDetails.value)

    fun getOrderType() =
        listOf(pastOrderDetails.value, onGoingOrderDetails.value)


    fun onOrderTypeSelected(orderTypeUi: OrderTypeUi) {
        selectedOrderType.value = orderTypeUi
    }

    private fun callPastOrder(): Flow<PagingData<List<PastOrderData>>> {
        // With initialLoadSize 1, the first load requests one item and later loads request ten.
        // cachedIn keeps loaded pages across recollection while viewModelScope lives.
        return Pager(
            PagingConfig(pageSize = 10, prefetchDistance = 1, enablePlaceholders = false, initialLoadSize = 1),
            pagingSourceFactory = ordersPagination).flow.cachedIn(viewModelScope)
    }


    fun onGetHelpClicked(pastOrderData: PastOrderData) {
        openChatSupportUseCase()
    }

    /**
     * Passing null clears the event, so later collectors of the StateFlow do not see it again.
     */
    fun performUiEvent(uiEvent: OrderHistoryUiEvents?) {
        _uiEvent.value = uiEvent
    }
}
