/*
 * Outside-service stand-in (Robolectric shadow) for the Intercom backend: the served Intercom SDK
 * runs under Robolectric, but its user logins and attribute updates wait on Intercom's servers.
 * Here they are accepted at once and remembered, so tests can see who chat support knows; opening the
 * messenger (present) is counted.
 */
package stubs.shadows

import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(Intercom::class)
class ShadowIntercom {

    /**
     * Every callback here gets onSuccess. The SDK calls onFailure when the login or update is
     * refused.
     */
    @Implementation
    fun loginUnidentifiedUser(intercomStatusCallback: IntercomStatusCallback) {
        loggedInUser = UNIDENTIFIED
        intercomStatusCallback.onSuccess()
    }

    @Implementation
    fun loginIdentifiedUser(userRegistration: Registration, intercomStatusCallback: IntercomStatusCallback) {
        loggedInUser = userRegistration.userId
        intercomStatusCallback.onSuccess()
    }

    @Implementation
    fun updateUser(userAttributes: UserAttributes, intercomStatusCallback: IntercomStatusCallback) {
        lastUserAttributes = userAttributes
        intercomStatusCallback.onSuccess()
    }

    // The messenger opens for a logged-in user only, as the SDK's present() refuses without one.
    @Implementation
    fun present(space: IntercomSpace) {
        if (loggedInUser != null) messengerPresented++
    }

    @Implementation
    fun logout() {
        loggedInUser = null
    }

    companion object {
        const val UNIDENTIFIED = "unidentified"

        /** The Intercom user logged in: null, [UNIDENTIFIED] or the user id of an identified user. */
        var loggedInUser: String? = null
        var lastUserAttributes: UserAttributes? = null
        /** How many times the messenger was opened. */
        var messengerPresented = 0

        @Resetter
        @JvmStatic
        fun reset() {
            loggedInUser = null
            lastUserAttributes = null
            messengerPresented = 0
        }
    }
}
