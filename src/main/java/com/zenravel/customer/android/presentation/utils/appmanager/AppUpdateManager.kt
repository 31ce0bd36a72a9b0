/*
 * Wraps the Play Core in-app update API for the authentication screen. inIt must run first to
 * create the underlying manager and register an install listener. After that, checkForceUpdate or
 * checkOptionalUpdate query the update info. If an update is available and the chosen type is
 * allowed, they launch an immediate or flexible flow through the activity's resultLauncher. The
 * listener completes a downloaded update and then unregisters itself.
 */
package com.zenravel.customer.android.presentation.utils.appmanager

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity

class AppUpdateManager {

    /**
     * Null until inIt runs, and every use is null-safe, so a check made before inIt does nothing.
     */
    var appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager? = null
    private var appUpdateInfoTask: Task<AppUpdateInfo>? = null
    private var context: Activity? = null

    fun inIt(activity: Context) {
        // The Context must be an AuthenticationActivity, because both update checks read its
        // resultLauncher. The listener is registered here, so inIt has to be called before either
        // check.
        context = activity as AuthenticationActivity
        appUpdateManager = AppUpdateManagerFactory.create(activity)
        registerListeners()
    }

    private val installStateUpdatedListener =
        InstallStateUpdatedListener { installState ->
            if (installState.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager?.completeUpdate()
                unRegisterListeners()
            }
            if (installState.installStatus() == InstallStatus.INSTALLED) {
                appUpdateManager?.completeUpdate()
                unRegisterListeners()
            }

            if (installState.installStatus() == InstallStatus.CANCELED) {
            }

            if (installState.installStatus() == InstallStatus.FAILED) {
            }
        }

    private fun registerListeners() {
        appUpdateManager?.registerListener(installStateUpdatedListener)
    }

    private fun unRegisterListeners() {
        appUpdateManager?.unregisterListener(installStateUpdatedListener)
    }

    fun checkForceUpdate() {
        // The update info arrives asynchronously. Nothing happens when no update is available or
        // the IMMEDIATE type is not allowed.
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            val isAvailable =
                (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            val isAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)

            if (isAvailable && isAllowed)
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    (context as AuthenticationActivity).resultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                )
        }
    }

    /**
     * Runs the same query as checkForceUpdate but asks for FLEXIBLE, so the app stays usable while
     * downloading and the install listener completes the update.
     */
    fun checkOptionalUpdate() {
        appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        appUpdateInfoTask?.addOnSuccessListener { appUpdateInfo ->
            val isAvailable =
                (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            val isAllowed = appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            if (isAvailable && isAllowed) {
                appUpdateManager?.startUpdateFlowForResult(
                    appUpdateInfo,
                    (context as AuthenticationActivity).resultLauncher,
                    AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build()
                )
            }
        }
    }


}
