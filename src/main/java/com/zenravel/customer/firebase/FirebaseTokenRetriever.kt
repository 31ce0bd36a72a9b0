/*
 * Fetches the messaging registration token asynchronously and passes it to the callback only when
 * the task succeeds.
 */
package com.zenravel.customer.firebase

import android.util.Log

import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTokenRetriever {

    fun createAndGetToken(onTokenSuccess: (String) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // On failure the callback is never invoked, so callers get no signal beyond
                    // this debug log.
                    Log.d("TAG", "createToken: token not found")
                    return@addOnCompleteListener
                }

                // Get new FCM registration token
                val token = task.result

                // A null result is also dropped without calling the callback.
                token?.let { onTokenSuccess(it) }
            }
    }
}
