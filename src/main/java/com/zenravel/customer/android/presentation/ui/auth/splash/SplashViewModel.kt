/*
 * Drives the splash screen. On creation it loads the splash texts, the app configuration and the
 * update settings in parallel coroutines. Login starts only when no update is flagged, or after
 * the user dismisses the update dialog. Each flow result goes to a separate collector or action
 * object that holds this view model and writes its public state flows. The screen reads those
 * flows and sends events back through `performUiEvent` and the click handlers.
 */
package com.zenravel.customer.android.presentation.ui.auth.splash

import androidx.lifecycle.viewModelScope

import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.usecase.GetAndStoreFirebaseToken
import com.zenravel.customer.domain.usecase.GetAppConfigurationUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.chatsupport.HandlePNsSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LogoutSupportUseCase
import com.zenravel.customer.domain.usecase.chatsupport.UpdateUserSupportUseCase
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.usecase.GetAppUpdateConfigsUseCase
import com.zenravel.customer.firebase.usecase.GetSplashScreenTextsUseCase
import com.zenravel.customer.platform.ByteAppPlatform

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SplashViewModel(
    val userRepository: IUserRepository,
    private val loginViaAccessTokenUseCase: LoginViaAccessTokenUseCase,
    private val getAndStoreFirebaseToken: GetAndStoreFirebaseToken,
    private val getAppConfigurationUseCase: GetAppConfigurationUseCase,
    val logoutSupportUseCase: LogoutSupportUseCase,
    private val loginAuthorisedSupportUseCase: LoginAuthorisedUserSupportUseCase,
    private val updateUserSupportUseCase: UpdateUserSupportUseCase,
    private val handlePNsSupportUseCase: HandlePNsSupportUseCase,
    private val getSplashScreenTextsUseCase: GetSplashScreenTextsUseCase,
    private val getAppUpdateConfigsUseCase: GetAppUpdateConfigsUseCase,
    private val appUpdateManager: AppUpdateManager,
    private val analyticsController: AnalyticsController,
    private val byteAppPlatform: ByteAppPlatform
) : BaseViewModel() {

    /**
     * Duration of the text animation, 500, exposed read-only through `textAnimationDuration`.
     */
    private val _textAnimationDuration = 500
    val textAnimationDuration = _textAnimationDuration

    val _splashScreenDelay = 2000L
    /**
     * Text stays visible for the same 2000 as the splash delay, so changing `_splashScreenDelay`
     * changes both.
     */
    private val _textVisibilityDuration = _splashScreenDelay
    val textVisibilityDuration = _textVisibilityDuration

    /**
     * Null means the token login has not produced a result yet; true or false is set once a result
     * arrives.
     */
    var _loginViaAccessTokenState: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val loginViaAccessTokenState: StateFlow<Boolean?> = _loginViaAccessTokenState

    var _splashScreenTextList: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val splashScreenTextList: StateFlow<List<String>> = _splashScreenTextList.asStateFlow()

    /**
     * A StateFlow drops a value equal to the current one, so the same event set twice in a row
     * reaches collectors only once.
     */
    private val _uiEvent: MutableStateFlow<SplashUIEvents?> = MutableStateFlow(null)
    val uiEvent: StateFlow<SplashUIEvents?> = _uiEvent

    var _shouldRunAnimationState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val shouldRunAnimationState: StateFlow<Boolean> = _shouldRunAnimationState

    var _isForceUpdate: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    var isForceUpdate: StateFlow<Boolean> = _isForceUpdate.asStateFlow()

    var _isNormalUpdate: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    var isNormalUpdate: StateFlow<Boolean> = _isNormalUpdate.asStateFlow()

    /**
     * Starts at 0, so an installed version code of 0 or more never counts as older until the
     * update config sets a higher value.
     */
    var _versionCode: MutableStateFlow<Int> = MutableStateFlow(value = 0)

    private var _isUpdateAvailable: MutableStateFlow<Boolean> = MutableStateFlow(value = false)
    var isUpdateAvailable: StateFlow<Boolean> = _isUpdateAvailable.asStateFlow()

    var _forceUpdateDialogText: MutableStateFlow<String> = MutableStateFlow(value = "")
    val forceUpdateDialogText: StateFlow<String> = _forceUpdateDialogText.asStateFlow()

    var _optionalUpdateDialogText: MutableStateFlow<String> = MutableStateFlow(value = "")
    val optionalUpdateDialogText: StateFlow<String> = _optionalUpdateDialogText.asStateFlow()

    /**
     * The update check and `getAppConfiguration` run in separate coroutines, so their results can
     * arrive in either order.
     */
    init {
        getSplashScreenText()

        // An installed version older than the configured one may trigger the update dialog
        getAppUpdateConfig {
            // Example: installed 10, configured 12, with either flag true, so the dialog shows and
            // login waits. If the installed code is 12 or more, `_isUpdateAvailable` stays false
            // and login goes ahead.
            if (byteAppPlatform.getAppVersionCode() < _versionCode.value) {
                _isUpdateAvailable.value = isUpdateRequired()
            }

            if (!_isUpdateAvailable.value) {
                authenticateLogin()
            }
        }

        getAppConfiguration(AppConfigurationParams())
    }

    /**
     * Replaces the current event. Passing null clears it.
     */
    fun performUiEvent(uiEvent: SplashUIEvents?) {
        _uiEvent.value = uiEvent
    }

    fun onClickForceUpdate() {
        appUpdateManager.checkForceUpdate()
    }

    /**
     * True when either flag is true. Example: force false and normal true gives true.
     */
    private fun isUpdateRequired() =
        (_isForceUpdate.value && _isNormalUpdate.value) || _isForceUpdate.value || _isNormalUpdate.value

    fun onClickOptionalUpdate() {
        appUpdateManager.checkOptionalUpdate()
    }

    /**
     * Clearing the flag before login keeps the dialog from showing again. This is the only way to
     * reach login once an update was flagged.
     */
    fun onDismissAppUpdateDialog() {
        _isUpdateAvailable.value = false
        authenticateLogin()
    }

    /**
     * The Firebase token is fetched and stored before the login block runs. That block gets the
     * launched coroutine's scope, so it is cancelled along with this view model.
     */
    private fun authenticateLogin() {
        getAndStoreFirebaseToken {
            viewModelScope.launch {
                SplashViewModelAuthenticateLoginBlock(this@SplashViewModel).invoke(this)
            }
        }
    }

    /**
     * With `collectLatest`, a new config value cancels the handling of the previous one. The
     * callback goes to the action, so the action decides when it runs.
     */
    private fun getAppUpdateConfig(onCallback: () -> Unit) {
        viewModelScope.launch {
            getAppUpdateConfigsUseCase()
                .collectLatest(SplashViewModelGetAppUpdateConfigAction(this@SplashViewModel, onCallback))
        }
    }

    /**
     * Runs on the IO dispatcher. Results go to `LoginViaAccessTokenCollector`, which has access to
     * this view model's state.
     */
    internal fun callLoginViaAccessToken(loginViaAccessTokenRequest: LoginViaAccessTokenRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            loginViaAccessTokenUseCase(loginViaAccessTokenRequest)
                .collect(LoginViaAccessTokenCollector(this@SplashViewModel))
        }
    }

    internal fun logSignInEvent() {
        analyticsController.logSignIn(userRepository.getUserData())
    }

    private fun getAppConfiguration(appConfigurationParams: AppConfigurationParams) {
        viewModelScope.launch(Dispatchers.IO) {
            getAppConfigurationUseCase(appConfigurationParams)
                .collect(SplashViewModelGetAppConfigurationCollector(this@SplashViewModel))
        }
    }

    /**
     * These internal calls run on the IO dispatcher and pass each emission to a collector bound to
     * this view model.
     */
    internal fun loginAuthorisedUserForSupport() {
        viewModelScope.launch(Dispatchers.IO) {
            loginAuthorisedSupportUseCase()
                .collect(SplashViewModelLoginAuthorisedUserForSupportCollector(this@SplashViewModel))
        }
    }

    internal fun updateUserAttributes() {
        viewModelScope.launch(Dispatchers.IO) {
            updateUserSupportUseCase().collect(SplashViewModelUpdateUserAttributesCollector(this@SplashViewModel))
        }
    }

    /**
     * Unlike the other use case calls here, this one runs directly on the caller's thread without
     * launching a coroutine.
     */
    internal fun handlePushNotification() {
        handlePNsSupportUseCase()
    }

    /**
     * Texts are collected with `collectLatest` on the default dispatcher of `viewModelScope`, so a
     * newer list replaces the handling of an older one.
     */
    private fun getSplashScreenText() {
        viewModelScope.launch {
            getSplashScreenTextsUseCase()
                .collectLatest(SplashViewModelGetSplashScreenTextAction(this@SplashViewModel))
        }
    }
}
