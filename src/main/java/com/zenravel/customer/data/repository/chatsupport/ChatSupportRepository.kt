/*
 * Connects the app's stored user data to an IntercomManager chat wrapper. Most calls pass straight
 * through to the injected manager. Login and attribute updates first read vendor details from the
 * user repository and return an ApiResponse<Boolean>.
 */
package com.zenravel.customer.data.repository.chatsupport

import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.response.userdata.getFullName
import com.zenravel.customer.intercom.IntercomManager
import kotlinx.coroutines.CompletableDeferred

class ChatSupportRepository(
    private val userRepositoryImpl: IUserRepository,
    private val intercomManager: IntercomManager
) : IChatSupportRepository {

    override suspend fun unauthorisedLogin(): ApiResponse<Boolean> =
        intercomManager.loginIntercomUnAuthorisedUser()

    override suspend fun authorisedLogin(): ApiResponse<Boolean> {
        // User data is read again on every call, so the current vendor is always used.
        val vendorDetails = userRepositoryImpl.getUserData().vendorDetails
        return intercomManager.loginIntercomAuthorisedUser(vendorDetails?.vendorId.toString())
    }

    override suspend fun updateUserAttributes(): ApiResponse<Boolean> {
        val vendorDetails = userRepositoryImpl.getUserData().vendorDetails
        // Attributes are sent only when vendor details exist. Otherwise an Error saying "User
        // details not found." is returned and Intercom is not contacted.
        return if (vendorDetails != null) {
            // This is called on the IntercomManager type itself, not on the injected instance.
            IntercomManager.updateIntercomUserAttributes(
                vendorDetails.getFullName(),
                vendorDetails.email.toString(),
                vendorDetails.vendorId.toString(),
                vendorDetails.phoneNo.toString()
            )
        } else {
            // The deferred is completed before await(), so await() returns the Error at once
            // without suspending.
            CompletableDeferred<ApiResponse<Boolean>>().apply {
                complete(ApiResponse.Error("User details not found."))
            }.await()
        }

    }

    override suspend fun logout() {
        intercomManager.logoutIntercomUser()
    }

    override fun handlePushNotification() {
        intercomManager.handleIntercomPushNotification()
    }

    override fun openChatSupport() {
        intercomManager.openIntercomChatSupport()
    }

    override fun setIconVisibility(isVisible: Boolean) {
        intercomManager.setVisibilityIntercomFloatingActionButton(isVisible)
    }

    override fun openMessageComposer() {
        intercomManager.openIntercomMessageComposer()
    }

    override fun registerToken(token: String) {
        intercomManager.sendTokenToIntercom(token)
    }
}
