/*
 * Drives the OTP screen for login and signup. It holds the typed phone number and code in a state
 * flow, submits the code on its own once it reaches otpCodeLength characters, and sends
 * verification, access-token login, resend and support requests through use cases. Each request
 * runs in viewModelScope, and its results go to a collector class that is given this view model,
 * which is why many members are internal rather than private. On creation it fetches OTP configs,
 * which set the resend countdown length and the resend limit that resendLoginOtp checks.
 */
package com.zenravel.customer.android.presentation.ui.auth.otp

import androidx.lifecycle.viewModelScope
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.Validations
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.models.BaseApiResponse
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.request.verifyotp.VeritySignupVerifyOtpRequest
import com.zenravel.customer.domain.models.response.userdata.UserDataResponse
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.VerifySignupOtpUseCase
import com.zenravel.customer.domain.usecase.chatsupport.HandlePNsSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginUnauthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.OpenChatSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.UpdateUserSupportUseCase
import com.zenravel.customer.domain.util.UiState
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.models.otpconfigs.OtpConfigs
import com.zenravel.customer.firebase.usecase.GetOtpConfigsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class OtpViewModel(
    private val verifyOtpUseCase: VerifyLoginOtpUseCase,
    private val verifySignupOtpUseCase: VerifySignupOtpUseCase,
    private val loginViaAccessTokenUseCase: LoginViaAccessTokenUseCase,
    internal val openChatSupportUseCase: OpenChatSupportUseCase,
    private val loginUnauthorisedSupportUseCase: LoginUnauthorisedUserSupportUseCase,
    internal val logoutSupportUseCase: LogoutSupportUseCase,
    private val loginAuthorisedSupportUseCase: LoginAuthorisedUserSupportUseCase,
    private val updateUserSupportUseCase: UpdateUserSupportUseCase,
    private val handlePNsSupportUseCase: HandlePNsSupportUseCase,
    internal val userRepository: IUserRepository,
    private val otpConfigsUseCase: GetOtpConfigsUseCase,
    private val sendOtpUseCase: SendOtpUseCase,
    private val analyticsController: AnalyticsController,
) : BaseViewModel() {

    /**
     * Starts with an empty phone number and code. Every update replaces the whole value through
     * copy, so collectors receive a new state object rather than a changed one.
     */
    private var _otpUiState = MutableStateFlow(
        OtpUiState(
            phoneNumber = "",
            otp = "",
        ),
    )
    val otpUiState: StateFlow<OtpUiState> = _otpUiState

    /**
     * Empty until something writes the remaining resend time. It is internal so other classes in
     * the module can set it, while the UI reads the read-only countDownTime.
     */
    internal var _countDownTime = MutableStateFlow("")
    var countDownTime = _countDownTime.asStateFlow()

    internal var _isCountDownCompleted = MutableStateFlow(false)
    var isCountDownCompleted = _isCountDownCompleted.asStateFlow()

    /**
     * Other classes can read it, but only this class can set it. Both OTP update lambdas compare
     * the code length against it to decide when to submit.
     */
    var otpCodeLength: Int = 6
        private set

    private val millisecondsInOneSecond = 1000L

    /**
     * Holds default OtpConfigs until the config collector replaces them. setTimer and
     * resendLoginOtp read whatever value is current when they are called.
     */
    internal var _otpConfigs = MutableStateFlow(OtpConfigs())

    /**
     * Counts resends that were actually sent. Nothing in this class resets it, so the limit
     * applies for the whole life of the view model.
     */
    private var _otpResendCount = MutableStateFlow(0)

    private var _isResendOtpLimitReached = MutableStateFlow(false)
    var isResendOtpLimitReached = _isResendOtpLimitReached.asStateFlow()

    /**
     * setTimer is handed to the config collector as its callback. The countdown therefore starts
     * only when that collector calls it, by which time the fetched timer length can already be in
     * place.
     */
    init {
        getOtpConfigs { setTimer() }
    }

    val onUpdatePhoneNumber: (String) -> Unit = { phoneNumber ->
        val formattedPhoneNumber =
            Validations.getEmailOrPhoneFormattedText(phoneNumber)
        _otpUiState.value = otpUiState.value.copy(phoneNumber = formattedPhoneNumber)
    }

    /**
     * With otpCodeLength 6, typing the sixth digit sends a login verify request. Every later
     * update that leaves exactly 6 characters sends another request, and a longer code sends none.
     */
    val onUpdateOtp: (String) -> Unit = { newOtp ->
        _otpUiState.value = otpUiState.value.copy(otp = newOtp)
        if (otpUiState.value.otp.length == otpCodeLength) callVerifyOtp()
    }

    /**
     * Works the same as onUpdateOtp but for signup: it passes the code straight to the signup
     * verify call.
     */
    val onUpdateSignupOtp: (String) -> Unit = { newOtp ->
        _otpUiState.value = otpUiState.value.copy(otp = newOtp)
        if (otpUiState.value.otp.length == otpCodeLength) callSignUpVerifyOtp(otpUiState.value.otp)
    }

    /**
     * UiState(false, null, null) is the idle value the screen sees before any verify call.
     */
    internal var verifyLoginOtpState =
        MutableStateFlow(UiState<VerifyOtpResponse>(false, null, null))

    var verifySignupOtpState = MutableStateFlow(UiState<BaseApiResponse>(false, null, null))

    var verifyLoginViaAccessTokenState = MutableStateFlow(UiState<UserDataResponse>(false, null, null))

    val onSubmitOtp: () -> Unit = {
        callVerifyOtp()
    }

    val onSubmitSignupOtp: () -> Unit = {
        callSignUpVerifyOtp(_otpUiState.value.otp)
    }

    /**
     * The countdown length comes from the current configs. For example, resend_timer_in_seconds =
     * 30 gives 30 * 1000 = 30000 ms with a tick every 1000 ms. The timer gets this view model so
     * it can report progress back.
     */
    internal fun setTimer() {
        OtpViewModelCountDownTimer(
            millisInFuture = _otpConfigs.value.resend_timer_in_seconds * millisecondsInOneSecond,
            viewModel = this,
            countDownInterval = millisecondsInOneSecond,
        ).start()
    }

    private fun callVerifyOtp() {
        val otp = otpUiState.value.otp
        // The stored phone number is formatted again and then prefixed with "+92 " before it goes
        // into the request.
        val phoneNumber = "+92 ${Validations.getEmailOrPhoneFormattedText(otpUiState.value.phoneNumber)}"
        val verityLoginOtpRequest = VerityLoginOtpRequest(
            phoneNumber,
            otp,
            1,
        )
        callLoginVerifyOtp(verityOtpRequest = verityLoginOtpRequest)
    }

    private fun callLoginVerifyOtp(verityOtpRequest: VerityLoginOtpRequest) {
        // The network call runs on Dispatchers.IO. All emissions of the flow go to the collector,
        // which is given this view model.
        viewModelScope.launch(Dispatchers.IO) {
            verifyOtpUseCase.invoke(verityOtpRequest).collect(
                collector = OtpViewModelCallLoginVerifyOtpCollector(this@OtpViewModel),
            )
        }
    }

    /**
     * Signup verification sends only the code, not the phone number.
     */
    private fun callSignUpVerifyOtp(otp: String) {
        val verifyOtpRequest = VeritySignupVerifyOtpRequest(otp = otp)

        viewModelScope.launch(Dispatchers.IO) {
            verifySignupOtpUseCase.invoke(verifyOtpRequest).collect(
                collector = OtpViewModelCallSignUpVerifyOtpCollector(this@OtpViewModel),
            )
        }
    }

    internal fun logSignUpEvent() {
        analyticsController.logSignup(userRepository.getUserData())
    }

    /**
     * Uses the formatted phone number held in the UI state, not the "+92 " form sent to the
     * server.
     */
    internal fun logVerifyOtpEvent(source: String) {
        analyticsController.logOtpVerified(
            phone = otpUiState.value.phoneNumber,
            source = source,
        )
    }

    internal fun logOtpRejectedEvent(source: String) {
        analyticsController.logeOTPRejected(
            phone = otpUiState.value.phoneNumber,
            source = source,
        )
    }

    internal fun callLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            loginViaAccessTokenUseCase.invoke(loginViaAccessTokenRequest).collect(
                collector = OtpViewModelCallLoginViaAccessTokenCollector(this@OtpViewModel),
            )
        }
    }

    internal fun logSignInEvent() {
        analyticsController.logSignIn(userRepository.getUserData())
    }

    internal fun saveAccessToken(token: String) {
        userRepository.saveAccessToken(token)
    }

    /**
     * Keeps only the digits, in order, and returns the first smsCodeLength of them. "Code 123456,
     * valid 5 min" with length 6 gives "123456". "Ref 42: 123456" gives "421234". Fewer digits
     * give a shorter string, and an SMS with no digits gives "".
     */
    internal fun getVerificationCodeFromSms(sms: String, smsCodeLength: Int): String {
        // Extract numeric digits from the SMS
        val numericText = sms.filter { it.isDigit() }

        // Take the first smsCodeLength digits
        return numericText.take(smsCodeLength)
    }

    fun onGetHelpClicked() {
        // Launch a coroutine on the IO dispatcher
        viewModelScope.launch(Dispatchers.IO) {
            // Log the unauthorised user in to support
            loginUnauthorisedSupportUseCase().collect(
                // Collect the emitted values using a collector
                collector = OtpViewModelOnGetHelpClickedCollector(this@OtpViewModel),
            )
        }
    }

    internal fun loginAuthorisedUserForSupport() {
        viewModelScope.launch(Dispatchers.IO) {
            loginAuthorisedSupportUseCase().collect(
                collector = OtpViewModelLoginAuthorisedUserForSupportCollector(this@OtpViewModel),
            )
        }
    }

    internal fun updateUserAttributes() {
        viewModelScope.launch(Dispatchers.IO) {
            updateUserSupportUseCase().collect(
                collector = OtpViewModelUpdateUserAttributesCollector(this@OtpViewModel),
            )
        }
    }

    /**
     * Runs on the caller's thread; no coroutine is launched.
     */
    internal fun handlePushNotification() {
        handlePNsSupportUseCase()
    }

    /**
     * Unlike the request methods, this runs on viewModelScope's default dispatcher, not on IO.
     */
    private fun getOtpConfigs(onResult: () -> Unit) {
        viewModelScope.launch {
            otpConfigsUseCase.invoke().collect(
                collector = OtpViewModelGetOtpConfigsCollector(
                    viewModel = this@OtpViewModel,
                    onResult,
                ),
            )
        }
    }

    /**
     * The request event is logged on every call, even when the limit blocks the send. With
     * resend_count_threshold 3, calls 1 to 3 send an OTP and the third sets
     * isResendOtpLimitReached. A fourth call only logs. With a threshold of 0, nothing is ever
     * sent and the flag stays false.
     */
    fun resendLoginOtp(loginOtpParams: LoginOtpParams) {
        logOtpRequestedEvent()
        if (_otpResendCount.value < _otpConfigs.value.resend_count_threshold) {
            _otpResendCount.value++
            if (_otpResendCount.value == _otpConfigs.value.resend_count_threshold) {
                _isResendOtpLimitReached.value = true
            }
            viewModelScope.launch {
                sendOtpUseCase.invoke(loginOtpParams).collect(
                    collector = OtpViewModelResendLoginOtpCollector(this@OtpViewModel),
                )
            }
        }
    }

    /**
     * The source is always "sign_in", whichever screen triggered the resend.
     */
    private fun logOtpRequestedEvent() {
        analyticsController.logOtpRequested(
            phone = otpUiState.value.phoneNumber,
            source = "sign_in",
        )
    }
}
