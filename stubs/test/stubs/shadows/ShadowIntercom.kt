/*
 * Outside-service stand-in (Robolectric shadow) for the Intercom backend: the served Intercom SDK
 * runs under Robolectric, but its user logins and attribute updates wait on Intercom's servers.
 * Here they are accepted at once and remembered, so tests can see who chat support knows.
 */
package stubs.shadows

import io.intercom.android.sdk.Injector
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.UserAttributes
import io.intercom.android.sdk.identity.Registration
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter
import org.robolectric.util.ReflectionHelpers

@Implements(Intercom::class)
class ShadowIntercom {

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

    // The SDK presents its messenger only to a registered user: the one logged in here.
    @Implementation
    protected fun noUserRegistered(): Boolean = loggedInUser == null

    @Implementation
    fun logout() {
        loggedInUser = null
    }

    companion object {
        const val UNIDENTIFIED = "unidentified"

        /** The Intercom user logged in: null, [UNIDENTIFIED] or the user id of an identified user. */
        var loggedInUser: String? = null
        var lastUserAttributes: UserAttributes? = null

        @Resetter
        @JvmStatic
        fun reset() {
            loggedInUser = null
            lastUserAttributes = null
            // the SDK keeps its first client (and the Application it was given) for the whole process: each test's app starts anew
            ReflectionHelpers.setStaticField(Intercom::class.java, "instance", null)
            ReflectionHelpers.setStaticField(Injector::class.java, "instance", null)
        }
    }
}
