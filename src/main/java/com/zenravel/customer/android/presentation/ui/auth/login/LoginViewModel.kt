/*
 * Drives phone-number sign-in: input updates reformat the number and mark it valid at exactly 10
 * characters, and submitting a valid number runs loginUseCase, whose Success with status 200
 * starts sendOtpUseCase. Each result replaces the single LoginUiState StateFlow through
 * updateUiState, while Loading results go to setLoading. Both requests collect on Dispatchers.IO
 * in viewModelScope, and OTP requests and deliveries are logged to analytics with a sign_in
 * source.
 */
package com.zenravel.customer.android.presentation.ui.auth.login

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.SingleEvent
import com.zenravel.customer.android.presentation.utils.Validations
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.usecase.LoginUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.util.ByteThrowable
import com.zenravel.customer.domain.util.UiState
import com.zenravel.customer.firebase.analytics.AnalyticsController

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel(
    private val loginUseCase: LoginUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val analyticsController: AnalyticsController
) : BaseViewModel() {

    /**
     * Starts with an empty number, so isPhoneValid stays false until onUpdatePhoneNumber sees 10
     * characters.
     */
    private var _loginUiState: MutableStateFlow<LoginUiState> =
        MutableStateFlow(LoginUiState(phoneNumber = ""))
    val loginUiState: StateFlow<LoginUiState> = _loginUiState

    /**
     * null means no pending event; performUiEvent both sets and clears it.
     */
    private val _uiEvent: MutableStateFlow<LoginUIEvents?> = MutableStateFlow(null)
    val uiEvent: StateFlow<LoginUIEvents?> = _uiEvent

    /**
     * Rebuilt, not copied, so userExist and both request states return to defaults and only the
     * number survives.
     */
    val onSubmitLogin: () -> Unit = {
        if (loginUiState.value.isPhoneValid) {
            // The stored number has no prefix; "+92 " is added here and again for the OTP request.
            loginUserViaPhoneNumber("+92 " + loginUiState.value.phoneNumber)
        } else
            _loginUiState.value = LoginUiState(
                phoneNumber = loginUiState.value.phoneNumber,
                isPhoneValid = false
            )
    }

    /**
     * Validity is judged on the formatted text, not the raw input: a formatted result of 10
     * characters gives true, while 9 or 11 gives false.
     */
    val onUpdatePhoneNumber: (String) -> Unit = {
        val text = Validations.getEmailOrPhoneFormattedText(it)
        _loginUiState.value = loginUiState.value.copy(phoneNumber = text, isPhoneValid = text.length == 10)
    }

    fun performUiEvent(uiEvent: LoginUIEvents?) {
        _uiEvent.value = uiEvent
    }

    private fun loginUserViaPhoneNumber(phone: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Success with any status other than 200 becomes an error carrying the server's status
            // and message; Result.Error gets status 201 with its error text; both rebuild the
            // state from the number alone.
            loginUseCase(phone).collect { response ->
                when (response) {
                    is Result.Success -> if (response.data.status == 200) {
                        // Only a 200 status requests an OTP; sendLoginOtp launches its own
                        // coroutine and returns at once, so the copy below runs without waiting
                        // for it.
                        sendLoginOtp(
                            LoginOtpParams(
                                phoneNo = "+92 " + loginUiState.value.phoneNumber
                            )
                        )
                        // copy keeps the number, validity and current otpState while marking the
                        // user check as loading.
                        updateUiState(
                            loginUiState.value.copy(
                                userExitsState = SingleEvent(
                                    UiState(
                                        isLoading = true
                                    )
                                )
                            )
                        )
                    } else updateUiState(
                        LoginUiState(
                            phoneNumber = loginUiState.value.phoneNumber,
                            userExitsState = SingleEvent(
                                UiState(
                                    isLoading = false,
                                    errorState = ByteThrowable(
                                        status = response.data.status,
                                        message = response.data.message
                                    )
                                )
                            )
                        )
                    )
                    is Result.Error ->
                        updateUiState(
                            LoginUiState(
                                phoneNumber = loginUiState.value.phoneNumber,
                                userExitsState = SingleEvent(
                                    UiState(
                                        isLoading = false,
                                        errorState = ByteThrowable(status = 201, message = response.error)
                                    )
                                )
                            )
                        )
                    is Result.Loading ->

                        setLoading(response.isLoading)
                }
            }
        }
    }

    internal fun sendLoginOtp(loginOtpParams: LoginOtpParams) {

        // Logged before the request starts, so a requested event is recorded even when the send
        // later fails.
        logOtpRequestedEvent()
        viewModelScope.launch(Dispatchers.IO) {
            sendOtpUseCase(loginOtpParams).collect { response ->
                when (response) {
                    is Result.Success -> {
                        logOtpDeliveredEvent()
                        val data = response.data
                        // Rebuilding from the number alone resets isPhoneValid to false and
                        // userExitsState to idle, leaving otpState as the only filled result.
                        updateUiState(
                            LoginUiState(
                                phoneNumber = loginUiState.value.phoneNumber,
                                otpState = SingleEvent(
                                    UiState(
                                        isLoading = false,
                                        data = data
                                    )
                                )
                            )
                        )
                    }

                    is Result.Error -> updateUiState(
                        LoginUiState(
                            phoneNumber = loginUiState.value.phoneNumber,
                            otpState = SingleEvent(
                                UiState(
                                    errorState = ByteThrowable(message = response.error),
                                    data = null,
                                    isLoading = false
                                )
                            )
                        )
                    )

                    is Result.Loading -> setLoading(response.isLoading)
                }
            }
        }
    }

    /**
     * Reads the number from current state, so it logs the unprefixed digits, not the "+92 " string
     * sent in the request.
     */
    internal fun logOtpDeliveredEvent() {
        analyticsController.logOtpDelivered(
            phone = loginUiState.value.phoneNumber,
            source = "sign_in"
        )
    }

    private fun logOtpRequestedEvent() {
        analyticsController.logOtpRequested(
            phone = loginUiState.value.phoneNumber,
            source = "sign_in"
        )

    }

    /**
     * Replaces the whole state, so whether callers copy or rebuild decides which fields survive.
     */
    internal fun updateUiState(loginUiState: LoginUiState) {
        _loginUiState.value = loginUiState
    }
}
