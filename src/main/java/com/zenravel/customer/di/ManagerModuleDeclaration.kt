/*
 * Registers three manager singletons, each created by Koin on first request.
 */
package com.zenravel.customer.di

import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.intercom.IntercomManager
import com.zenravel.customer.notification.PushNotificationManager
import org.koin.core.module.Module

internal object ManagerModuleDeclaration : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Registers IntercomManager as it is referenced, without constructing anything.
        module.single { IntercomManager }
        module.single { PushNotificationManager() }
        // get() takes its type from AnalyticsController's constructor parameter.
        module.single { AnalyticsController(get()) }
    }
}
