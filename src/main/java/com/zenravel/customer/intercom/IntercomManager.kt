/*
 * Wraps the Intercom SDK in one singleton. init stores the Application and initializes the SDK.
 * After that, the login and user-update calls suspend until Intercom's status callback fires and
 * return ApiResponse.Success(true) or ApiResponse.Error, while the other calls go straight to the
 * client.
 */
package com.zenravel.customer.intercom

import android.app.Application
import com.zenravel.customer.data.remote.base.ApiResponse
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomError
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import io.intercom.android.sdk.push.IntercomPushClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object IntercomManager {

    private const val INTERCOM_API_KEY = "android_sdk-0000000000000000000000000000000000000000"
    private const val INTERCOM_APP_ID = "byte-customer"

    /**
     * Assigned only in init. sendTokenToIntercom reads it, so calling that method before init
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    /**
     * Call this before any other member. A repeat call re-runs Intercom.initialize with the same
     * key and app id.
     */
    fun init(application: Application) {
        this.application = application
        Intercom.initialize(application, INTERCOM_API_KEY, INTERCOM_APP_ID)
    }

    suspend fun loginIntercomUnAuthorisedUser(): ApiResponse<Boolean> = statusOf { callback ->
        Intercom.client().loginUnidentifiedUser(callback)
    }

    suspend fun loginIntercomAuthorisedUser(userId: String): ApiResponse<Boolean> = statusOf { callback ->
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(userId), callback)
    }

    suspend fun updateIntercomUserAttributes(
        name: String,
        email: String,
        userId: String,
        phone: String
    ): ApiResponse<Boolean> = statusOf { callback ->
        val attributes = UserAttributes.Builder()
            .withName(name)
            .withEmail(email)
            .withUserId(userId)
            .withPhone(phone)
            .build()
        Intercom.client().updateUser(attributes, callback)
    }

    fun logoutIntercomUser() {
        Intercom.client().logout()
    }

    fun handleIntercomPushNotification() {
        Intercom.client().handlePushMessage()
    }

    fun openIntercomChatSupport() {
        Intercom.client().present()
    }

    fun openIntercomMessageComposer() {
        Intercom.client().displayMessageComposer()
    }

    /**
     * Maps true to Intercom.VISIBLE and false to Intercom.GONE for the launcher.
     */
    fun setVisibilityIntercomFloatingActionButton(isVisible: Boolean) {
        Intercom.client().setLauncherVisibility(if (isVisible) Intercom.VISIBLE else Intercom.GONE)
    }

    fun sendTokenToIntercom(token: String) {
        IntercomPushClient().sendTokenToIntercom(application, token)
    }

    /**
     * Bridges a callback API to suspension: call receives a one-shot callback, and the coroutine
     * resumes when onSuccess or onFailure fires. If the SDK never calls back, the caller stays
     * suspended until its coroutine is cancelled. A second callback would make resume throw
     * IllegalStateException.
     */
    private suspend fun statusOf(call: (IntercomStatusCallback) -> Unit): ApiResponse<Boolean> =
        suspendCancellableCoroutine { continuation ->
            call(object : IntercomStatusCallback {
                override fun onSuccess() {
                    continuation.resume(ApiResponse.Success(true))
                }

                // Failures do not throw; they return ApiResponse.Error with the SDK's error
                // message.
                override fun onFailure(intercomError: IntercomError) {
                    continuation.resume(ApiResponse.Error(intercomError.errorMessage))
                }
            })
        }
}
