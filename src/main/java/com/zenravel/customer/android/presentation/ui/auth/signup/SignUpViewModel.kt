/*
 * Holds the signup form state, submits it, and reports the outcome. Each text callback copies one
 * field into a single immutable state object. callSignUp reads that snapshot and builds a request,
 * and signUp collects the use case's result stream on the IO dispatcher, saving user data and
 * emitting a one-shot result event. The privacy-policy link is mirrored from a flow started at
 * construction. Screen events sit in a nullable state flow that the screen sets.
 */
package com.zenravel.customer.android.presentation.ui.auth.signup

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.SingleEvent
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.signup.SignupRequest
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.usecase.SignupUserUseCase
import com.zenravel.customer.domain.util.ByteThrowable
import com.zenravel.customer.domain.util.UiState
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.usecase.GetPrivacyPolicyLink

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest

class SignUpViewModel(
    private val signupUserUseCase: SignupUserUseCase,
    private val userRepository: IUserRepository,
    private val getPrivacyPolicyLink: GetPrivacyPolicyLink,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Stays empty until the flow collected in init emits its first link.
     */
    private val _privacyPolicyLink = MutableStateFlow("")
    val privacyPolicyLink: StateFlow<String> = _privacyPolicyLink.asStateFlow()

    init {
        viewModelScope.launch {
            // The collector runs for the ViewModel's lifetime, so each later link replaces the
            // stored value.
            getPrivacyPolicyLink().collectLatest { link ->
                _privacyPolicyLink.value = link
            }
        }

    }

    /**
     * Wrapped in SingleEvent so an observer can consume a result once; the initial value carries
     * neither error nor data.
     */
    var signUpApiState: MutableStateFlow<SingleEvent<UiState<UserDataResponse>>> =
        MutableStateFlow(SingleEvent(UiState(false, null, null)))


    private val _signUpUiState = MutableStateFlow(
        SignUpUiState("", "", phoneNumber = "")
    )

    val signUpUiState: StateFlow<SignUpUiState> get() = _signUpUiState

    /**
     * Each callback replaces the whole state with a copy that changes one field, so the other
     * fields keep their values.
     */
    val onUpdateName: (String) -> Unit = {
        _signUpUiState.value = signUpUiState.value.copy(firstName = it)
    }

    val onUpdatePhone: (String) -> Unit = {
        _signUpUiState.value = signUpUiState.value.copy(phoneNumber = it)
    }

    val onUpdateEmail: (String) -> Unit = {
        _signUpUiState.value = signUpUiState.value.copy(email = it)
    }

    /**
     * Null means no pending event; the screen can clear it by passing null to performUiEvent.
     */
    private val _uiEvent = MutableStateFlow<SignupFragmentUIEvents?>(null)
    val uiEvent: StateFlow<SignupFragmentUIEvents?> = _uiEvent

    fun performUiEvent(uiEvent: SignupFragmentUIEvents?) {
        _uiEvent.value = uiEvent
    }


    fun callSignUp() {
        val firstName = signUpUiState.value.firstName
        val lastName = signUpUiState.value.lastName
        val email = signUpUiState.value.email
        // The stored number has no prefix; for example, "3001234567" is sent as "+92 3001234567".
        val number = "+92 ${signUpUiState.value.phoneNumber}"
        signUp(
            SignupRequest(
                phoneNo = number,
                longitude = 75.3503967,
                latitude = 31.5114238,
                firstName = firstName,
                lasName = lastName,
                email = email
            )
        )
    }

    private fun signUp(signUpRequest: SignupRequest) {
        // Logged before the request starts, using the unprefixed phone number.
        logOtpRequestedEvent()
        viewModelScope.launch(Dispatchers.IO) {
            signupUserUseCase.invoke(signUpRequest).collect { result ->
                when (result) {
                    is Result.Success -> {
                        // The result event is emitted only when accessToken is non-empty.
                        // Otherwise the observer gets nothing, though the user is still stored
                        // below.
                        if (result.data.user?.accessToken?.isNotEmpty() == true) {
                            userRepository.saveAccessToken(result.data.user?.appAccessToken ?: "")
                            signUpApiState.value =
                                SingleEvent(
                                    UiState(false, ByteThrowable(), result.data)
                                )
                        }
                        // A null user is replaced by a default User(), so a success always sets a
                        // current user.
                        userRepository.setCurrentUser(result.data.user ?: User())
                        logOtpDeliveredEvent()
                    }
                    is Result.Loading -> setLoading(result.isLoading)
                    is Result.Error -> setError(result.error)
                }
            }
        }
    }

    private fun logOtpDeliveredEvent() {
        analyticsController.logOtpDelivered(
            phone = _signUpUiState.value.phoneNumber,
            source = "sign_up"
        )
    }

    private fun logOtpRequestedEvent() {
        analyticsController.logOtpRequested(
            phone = _signUpUiState.value.phoneNumber,
            source = "sign_up"
        )
    }

}
