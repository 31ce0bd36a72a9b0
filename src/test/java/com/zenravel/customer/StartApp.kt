package com.zenravel.customer

import androidx.test.core.app.ActivityScenario
import com.zenravel.customer.android.presentation.ui.AppScreens
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import org.junit.Test
import org.junit.runner.RunWith
import stubs.ByteTestRunner
import stubs.server.YeloReplacementServer

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not part of the normal test run: ByteApp from
 * the manifest and the launcher activity under Robolectric, with the stand-ins and the replacement server on
 * loopback; a user logs in with the seeded phone number and the OTP from the server's SMS log, and what each
 * screen shows is printed.
 */
@RunWith(ByteTestRunner::class)
class StartApp {

    private val screens = AppScreens()
    private var shown = emptyList<String>()

    @Test
    fun start() {
        screens.install()
        val auth = ActivityScenario.launch(AuthenticationActivity::class.java)
        lateinit var launcher: AuthenticationActivity
        auth.onActivity { launcher = it }
        showUntil { screens.shows("Enter your mobile number") }
        screens.type(PHONE)
        screens.click("NEXT")
        showUntil { screens.shows("Enter the verification code") }
        screens.type(YeloReplacementServer.lastOtp(PHONE)!!)
        showUntil { HomeActivity::class.java.name in screens.started(launcher) }

        val home = ActivityScenario.launch<HomeActivity>(screens.startedIntents(launcher).last { it.component?.className == HomeActivity::class.java.name })
        showUntil { screens.shows("Biryani House") }
        home.close()
        auth.close()
        screens.uninstall()
    }

    /** Prints the screen each time it changes until [done]. */
    private fun showUntil(done: () -> Boolean) = screens.waitUntil {
        val now = screens.screen()
        if (now != shown && now.isNotEmpty()) println("[screen] ${now.joinToString(" | ")}")
        shown = now
        done()
    }

    private companion object {
        const val PHONE = "3001234567"
    }
}
