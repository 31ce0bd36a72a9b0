/*
 * Device stand-in (Robolectric shadow): the FCM registration token. Without Google Play services
 * FirebaseMessaging.getToken() fails (MISSING_INSTANCEID_SERVICE); here it answers the token this
 * installation was given, made once per run. A test may set another one.
 */
package stubs.shadows

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        var token: String = "fcm-" + UUID.randomUUID().toString().replace("-", "")
    }
}
