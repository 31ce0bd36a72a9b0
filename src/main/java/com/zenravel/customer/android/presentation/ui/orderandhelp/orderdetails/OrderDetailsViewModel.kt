/*
 * Loads one past order's details and exposes them as a list of OrderData, along with UI events.
 * callPastOrderDetails collects a use case flow and maps Loading, Success and Error onto the state
 * flow and onto BaseViewModel's loading and error handlers. onReviewClicked stores the list in the
 * user repository before it signals navigation to the rating screen.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.response.orders.past.orderdetails.OrderData
import com.zenravel.customer.domain.usecase.PastOrderDetailsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OrderDetailsViewModel(
    private val pastOrderDetailsUseCase: PastOrderDetailsUseCase,
    private val userRepository: IUserRepository
) : BaseViewModel() {

    /**
     * Starts as a one-item list holding a default OrderData, not as an empty list, until a Success
     * replaces it.
     */
    private val _orderDetailsUiState = MutableStateFlow(listOf(OrderData()))
    val orderDetailsUiState: StateFlow<List<OrderData>> = _orderDetailsUiState

    private val _uiEvent: MutableStateFlow<OrderDetailsUiEvents?> = MutableStateFlow(null)
    val uiEvent: StateFlow<OrderDetailsUiEvents?> = _uiEvent

    fun callPastOrderDetails(jobId: Int) {
        // Each call launches a new collection on the IO dispatcher. Repeated calls run side by
        // side, and whichever one emits Success last sets the state.
        viewModelScope.launch(Dispatchers.IO) {
            pastOrderDetailsUseCase(
                PastOrderDetailsRequest(
                    businessModelType = userRepository.getUserData().businessModelType.orEmpty(),
                    jobId = jobId,
                    agentInfo = "1"
                )
            ).collect {
                when (it) {
                    is Result.Success -> {
                        _orderDetailsUiState.value = it.data.data
                    }

                    is Result.Loading -> {
                        setLoading(it.isLoading)
                    }

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    // The rating screen reads the reviewed order from the user repository.
    fun onReviewClicked(pastOrderData: List<OrderData>) {
        userRepository.pastOrderData = pastOrderData
        performUiEvent(OrderDetailsUiEvents.NavigateToOrderRating)
    }

    /**
     * Passing null clears the event. Because StateFlow skips a value equal to the current one, the
     * same event fires again only after a different value, such as null, has been set in between.
     */
    fun performUiEvent(uiEvent: OrderDetailsUiEvents?) {
        _uiEvent.value = uiEvent
    }
}
