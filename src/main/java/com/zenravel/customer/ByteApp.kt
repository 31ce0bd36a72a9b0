/*
 * Picks the server base URL, starts Koin dependency injection with the app module, and then
 * initializes Firebase, Intercom and analytics in that order. A system property can override the
 * URL. Otherwise the build flavor selects it.
 */
package com.zenravel.customer

import androidx.multidex.MultiDexApplication
import com.google.firebase.FirebaseApp
import com.zenravel.customer.android.BuildConfig
import com.zenravel.customer.android.di.modules.appModule
import com.zenravel.customer.data.remote.microservices.yelo.YeloServiceEndPoints
import com.zenravel.customer.di.initKoin
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.intercom.IntercomManager
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level

class ByteApp : MultiDexApplication() {

    /**
     * Each flavorName must exactly match a BuildConfig.FLAVOR string, or the `when` in onCreate
     * falls through to the TEST URL.
     */
    enum class Flavor(val flavorName: String) {
        TEST(flavorName = "ByteTest"),
        LIVE(flavorName = "ByteLive"),
        PERIPERI(flavorName = "PeriPeri")
    }

    enum class AppMode(val serverUrl: String, val mqttServerUrl: String) {
        PERIPERI(serverUrl = "periperi-server.shop.example", mqttServerUrl = "periperi"),
        TEST(serverUrl = "test-server.shop.example", mqttServerUrl = "test"),
        LIVE(serverUrl = "server.shop.example", mqttServerUrl = "live")
    }

    override fun onCreate() {
        super.onCreate()

        // If "yelo.base.url" is set, its value is used as is. Otherwise the flavor maps to a
        // server; for example, "ByteLive" gives "server.shop.example", and any unlisted flavor
        // gives the test server.
        YeloServiceEndPoints.BASE_URL = System.getProperty("yelo.base.url") ?: when (BuildConfig.FLAVOR) {
            Flavor.TEST.flavorName -> {
                AppMode.TEST.serverUrl
            }

            Flavor.LIVE.flavorName -> {
                AppMode.LIVE.serverUrl
            }

            Flavor.PERIPERI.flavorName -> {
                AppMode.PERIPERI.serverUrl
            }

            else -> {
                AppMode.TEST.serverUrl
            }
        }

        initKoin {
            androidContext(this@ByteApp)
            // Log Koin into Android logger
            androidLogger(Level.INFO)
            modules(appModule)
        }

        FirebaseApp.initializeApp(this)
        IntercomManager.init(this)
        // This access resolves the lazily injected controller, so it has to come after initKoin.
        analyticsController.init(this)

    }

    /**
     * This is resolved through Koin only on first access. Reading it before initKoin has run would
     * find no Koin context.
     */
    private val analyticsController: AnalyticsController by inject()

}
