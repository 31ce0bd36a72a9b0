/*
 * Tracks the user's upcoming orders and the rider on a chosen order, exposing each through a state
 * flow. Creating the view model starts the order fetch. A Success stores the grouped order lists
 * and raises the go-home event when none are left. Rider details are fetched on demand for a job
 * id, while the ETA text and the rider panel's visibility are plain values written by the UI and
 * read back through their flows.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.response.orders.past.upcomingorders.UpcomingOrderData
import com.zenravel.customer.domain.models.response.orders.past.upcomingriderdetails.RiderDetails
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import com.zenravel.customer.domain.usecase.UpcomingRiderDetailsUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class UpcomingOrderViewModel(
    private val upcomingOrderUseCase: UpcomingOrderUseCase,
    private val openChatSupportUseCase: OpenChatSupportUseCase,
    private val userRepository: IUserRepository,
    private val upcomingRiderDetailsUseCase: UpcomingRiderDetailsUseCase,
) : BaseViewModel() {

    /**
     * Orders arrive as a list of groups, each group being a list of UpcomingOrderData; the list
     * stays empty until the first Success.
     */
    private val _upcomingOrderData = MutableStateFlow<List<List<UpcomingOrderData>>>(emptyList())
    val upcomingOrderData: StateFlow<List<List<UpcomingOrderData>>> = _upcomingOrderData

    private val _riderDetailsData = MutableStateFlow(RiderDetails())
    val riderDetailsData: StateFlow<RiderDetails> = _riderDetailsData

    private val _etaMessage = MutableStateFlow("")
    val etaMessage: StateFlow<String> = _etaMessage

    private val _showRiderDetails = MutableStateFlow(false)
    val showRiderDetails: StateFlow<Boolean> = _showRiderDetails

    private val _uiEvent = MutableStateFlow<UpcomingOrderUiEvents?>(null)
    val uiEvent: StateFlow<UpcomingOrderUiEvents?> = _uiEvent

    init {
        // Runs on construction, so the fetch can start before the screen subscribes; a late
        // subscriber still reads the latest value from the state flow.
        callUpcomingOrders()
    }

    private fun callUpcomingOrders() {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading drives BaseViewModel's loading flag and Error goes to setError, as in the
            // order details fetch.
            upcomingOrderUseCase(agentInfo = 1, jobsGroupingType = 1, limit = -1).collect {
                when (it) {
                    is Result.Success -> {
                        _upcomingOrderData.value = it.data.data
                        // Nothing left to track
                        if (_upcomingOrderData.value.isEmpty()) {
                            performUiEvent(UpcomingOrderUiEvents.NavigateToHomeScreen)
                        }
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

    fun callUpcomingRiderDetails(jobId: Int?) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is ignored here, so this fetch never calls setLoading. A null payload resets
            // the state to a default RiderDetails instead of keeping the previous rider.
            upcomingRiderDetailsUseCase(jobId).collect {
                when (it) {
                    is Result.Success -> {
                        _riderDetailsData.value = it.data.data ?: RiderDetails()
                    }

                    is Result.Loading -> Unit

                    is Result.Error -> {
                        setError(it.error)
                    }
                }
            }
        }
    }

    fun updateEtaMessage(message: String) {
        _etaMessage.value = message
    }

    fun setVisibilityRiderDetails(isVisible: Boolean) {
        _showRiderDetails.value = isVisible
    }

    /**
     * Runs directly on the caller's thread without launching a coroutine, unlike the two fetches.
     */
    fun onGetHelpClicked() {
        openChatSupportUseCase()
    }

    /**
     * An event equal to the current one is not re-emitted by the StateFlow, so the value must
     * change, for example to null, before the same event can fire again.
     */
    fun performUiEvent(uiEvent: UpcomingOrderUiEvents?) {
        _uiEvent.value = uiEvent
    }
}
