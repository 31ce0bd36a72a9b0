/*
 * Holds account screen state: vendor details loaded once at creation, and one pending navigation
 * event that the screen observes and then clears.
 */
package com.zenravel.customer.android.presentation.ui.account

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountViewModel(
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val openChatSupportUseCase: OpenChatSupportUseCase,
    private val chatIconVisibilityUseCase: ChatIconVisibilityUseCase,
) : BaseViewModel() {

    private val _userDetails = MutableStateFlow<VendorDetails?>(null)
    val userDetails: StateFlow<VendorDetails?> = _userDetails.asStateFlow()
    /**
     * Null means no pending event; StateFlow skips equal values, so set null after handling, or
     * sending the same object again emits nothing.
     */
    private val _uiEvent = MutableStateFlow<AccountUIEvents?>(null)
    val uiEvent: StateFlow<AccountUIEvents?> = _uiEvent

    /**
     * Runs during construction, so userDetails is filled before any collector subscribes.
     */
    init {
        chatIconVisibilityUseCase(false)
        loadUserProfile()
    }

    fun performUiEvent(uiEvent: AccountUIEvents?) {
        _uiEvent.value = uiEvent
    }

    fun openChatSupport() {
        openChatSupportUseCase()
    }

    private fun loadUserProfile() {
        // Reads stored user data without suspending; a null vendorDetails leaves the flow at null.
        val user = getUserInfoUseCase().getUserData()
        _userDetails.value = user.vendorDetails
    }
}
