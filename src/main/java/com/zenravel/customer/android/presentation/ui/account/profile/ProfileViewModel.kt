/*
 * Holds the account screen's editable profile, loaded from stored user data at construction, and
 * exposes it with two completion flags as read-only state flows. Text callbacks edit the in-memory
 * profile, and setUserDetails copies those edits back into stored user data. updateProfile sends a
 * profile through its use case and, on success, sets the names and raises successProfile.
 * logoutUser runs the logout use case and, on success, clears the token, raises success and resets
 * chat, pickup mode and cart. Both requests report loading and errors through the base class.
 */
package com.zenravel.customer.android.presentation.ui.account.profile

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.profile.UserProfile
import com.zenravel.customer.domain.models.request.logout.LogoutRequest
import com.zenravel.customer.domain.usecase.GetUserInfoUseCase
import com.zenravel.customer.domain.usecase.LogoutUserUseCase
import com.zenravel.customer.domain.usecase.UpdateProfileUseCase
import com.zenravel.customer.domain.usecase.chatsupport.ChatIconVisibilityUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ProfileViewModel(
    private val updateProfileUseCase: UpdateProfileUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val logoutSupportUseCase: LogoutSupportUseCase,
    private val chatIconVisibilityUseCase: ChatIconVisibilityUseCase,
    private val userRepository: IUserRepository,
    private val clearCartUseCase: ClearCartUseCase,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {
    /**
     * Stays an empty UserProfile when stored data has no vendor details.
     */
    private val _userProfileState = MutableStateFlow(UserProfile())
    private val _success = MutableStateFlow(false)
    private val _successProfile = MutableStateFlow(false)

    /**
     * Placed after the flow properties because Kotlin runs initializers in declaration order, so
     * the profile flow already exists here.
     */
    init {
        loadUserProfile()
    }

    val userProfileState: StateFlow<UserProfile>
        get() = _userProfileState

    val success: StateFlow<Boolean>
        get() = _success

    val successProfile: StateFlow<Boolean>
        get() = _successProfile

    fun onNameChanged(name: String) {
        // Longer input is dropped and the previous value stays, so the field stops growing at 35
        // characters.
        if (name.length > 35) return
        // First word is the first name, the remaining words form the last name
        val splitName = name.replace("\n", "").split(" ")
        // split always returns at least one element, so an empty name gives firstName "" and
        // lastName "". Consecutive spaces give empty words: "Ana  Lopez" yields firstName "Ana"
        // and lastName " Lopez".
        if (splitName.isNotEmpty()) {
            _userProfileState.value = _userProfileState.value.copy(firstName = splitName[0])
            if (splitName.size >= 2) {
                val surname = splitName.subList(1, splitName.size).joinToString(" ")
                _userProfileState.value = _userProfileState.value.copy(lastName = surname)
            } else {
                _userProfileState.value = _userProfileState.value.copy(lastName = "")
            }
        }
    }

    fun onEmailChanged(newValue: String) {
        // The length check runs before newlines are stripped, so they count toward the 254 limit.
        if (newValue.length > 254) return
        _userProfileState.value = _userProfileState.value.copy(
            email = newValue.replace("\n", "")
        )
    }

    private fun loadUserProfile() {
        val userData = getUserInfoUseCase().getUserData()
        // The phone number goes in positionally as the fourth constructor argument.
        userData.vendorDetails?.let { vendorDetails ->
            _userProfileState.value = UserProfile(
                firstName = vendorDetails.firstName.toString(),
                lastName = vendorDetails.lastName.toString(),
                email = vendorDetails.email.toString(),
                vendorDetails.phoneNo.toString()
            )
        }
    }

    fun setUserDetails() {
        val userData = getUserInfoUseCase().getUserData()
        // If vendorDetails is null, the saved data keeps null vendor details. The phone number is
        // not copied from the edited profile.
        val updatedVendorDetails = userData.vendorDetails?.copy(
            email = _userProfileState.value.email,
            firstName = _userProfileState.value.firstName,
            lastName = _userProfileState.value.lastName
        )
        val updatedUserData = userData.copy(vendorDetails = updatedVendorDetails)
        getUserInfoUseCase().saveUserData(updatedUserData)
    }

    fun updateProfile(userProfile: UserProfile) {
        // Collection runs on the IO dispatcher, so StateFlow values and base-class callbacks are
        // set from a background thread.
        viewModelScope.launch(Dispatchers.IO) {
            updateProfileUseCase(userProfile).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Names come from the current edited state, not from the userProfile
                        // argument. This step is skipped when vendorDetails is null.
                        getUserInfoUseCase().getUserData().vendorDetails?.firstName =
                            _userProfileState.value.firstName
                        getUserInfoUseCase().getUserData().vendorDetails?.lastName =
                            _userProfileState.value.lastName
                        _successProfile.value = true
                    }

                    is Result.Loading -> {
                        setLoading(result.isLoading)
                    }

                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }

    fun logoutUser(logoutRequest: LogoutRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            logoutUserUseCase(logoutRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // Runs only on success, so a failed logout keeps the stored token and
                        // success stays false.
                        getUserInfoUseCase().saveAccessToken("")
                        _success.value = true
                        // Chat logout starts in its own coroutine, so the steps after it do not
                        // wait for it.
                        logoutChatSupportUser()
                        logSignOutEvent()
                        setVisibilityChatSupportFloatingActionButton(false)
                        userRepository.saveIsPickupModeSelected(false)
                        clearCartUseCase()
                    }

                    is Result.Loading -> {
                        setLoading(result.isLoading)
                    }

                    is Result.Error -> {
                        setError(result.error)
                    }
                }
            }
        }
    }

    private fun logSignOutEvent() {
        // Reads user data after the token was cleared, but before the cart is cleared.
        val userData = userRepository.getUserData()
        analyticsController.logSignOut(userData)
    }

    private fun logoutChatSupportUser() {
        viewModelScope.launch(Dispatchers.IO) {
            logoutSupportUseCase()
        }
    }

    private fun setVisibilityChatSupportFloatingActionButton(isVisible: Boolean) {
        chatIconVisibilityUseCase(isVisible)
    }
}
