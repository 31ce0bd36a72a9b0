/*
 * Hosts the authentication flow. onCreate forces light mode, sets the Compose content to
 * AuthenticationScreen, and then passes this activity to the injected AppUpdateManager. The result
 * launcher is a property initializer, so it is registered before onCreate runs.
 */
package com.zenravel.customer.android.presentation.ui.auth

import android.app.Activity
import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatDelegate
import com.zenravel.customer.android.presentation.utils.appmanager.AppUpdateManager
import org.koin.android.ext.android.inject

class AuthenticationActivity : ComponentActivity() {

    private val appUpdateManager by inject<AppUpdateManager>()

    /**
     * Public so other code can start intent senders through it. It reacts only when the result is
     * not OK and the code is exactly 500, showing a long toast; a cancel or any other code does
     * nothing.
     */
    val resultLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                if (result.resultCode == 500) {
                    Toast.makeText(this@AuthenticationActivity, "Failed", Toast.LENGTH_LONG).show()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Forcing light mode before setContent keeps the app's night setting in line with the
        // screen's fixed light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        setContent {
            AuthenticationScreen()
        }
        appUpdateManager.inIt(this@AuthenticationActivity)
    }
}
