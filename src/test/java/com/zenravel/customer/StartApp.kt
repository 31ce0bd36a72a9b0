package com.zenravel.customer

import com.zenravel.customer.android.presentation.ui.AppScreens
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ByteTestRunner
import stubs.shadows.ShadowGeocoderStandIn

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`), not part of the normal test run: ByteApp from
 * the manifest and the launcher activity under Robolectric, with the stand-ins and the replacement server on
 * loopback; the seeded user logs in with the OTP from the server's SMS log, and what each screen shows is printed.
 */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [ShadowGeocoderStandIn::class])
class StartApp {

    @Test
    fun start() {
        val screens = AppScreens()
        var shown = emptyList<String>()
        // The watcher runs at each wait step and prints only when the texts change and aren't
        // empty, so an unchanged screen is printed once.
        screens.watcher = {
            val now = screens.screen()
            if (now != shown && now.isNotEmpty()) println("[screen] ${now.joinToString(" | ")}")
            shown = now
        }
        screens.install()
        // This must be a user the replacement server has seeded. The OTP is read from its SMS log.
        val home = screens.logInFromTheLauncher("3001234567")
        screens.waitFor("Biryani House")
        // Closing the home activity ends it while the roots are still being recorded. uninstall
        // then stops recording.
        home.close()
        screens.uninstall()
    }
}
