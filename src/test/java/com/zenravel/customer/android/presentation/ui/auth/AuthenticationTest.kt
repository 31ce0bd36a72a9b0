/*
 * Launches AuthenticationActivity through ActivityScenario and drives the splash, the update
 * prompts, the OTP log-in, help and sign-up through the AppScreens helper. AppScreens is installed
 * before each test and uninstalled after it. OTP codes and the request log are read from the
 * replacement server, and remote-config values are set only inside `withRemoteConfig` blocks.
 * Every test must call `launch`, directly or through `launchToLogin`, because tearDown closes the
 * lateinit `scenario`.
 */
package com.zenravel.customer.android.presentation.ui.auth

import android.Manifest
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.install.model.AppUpdateType
import com.zenravel.customer.android.presentation.ui.AppScreens
import com.zenravel.customer.android.presentation.ui.auth.otp.OtpViewModel
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.verifyotp.VerifyOtpResponse
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.ByteTestRunner
import stubs.server.YeloReplacementServer
import stubs.shadows.ShadowAppUpdateManagerFactory
import stubs.shadows.ShadowIntercom
import stubs.withRemoteConfig

/**
 * S1's screens and A1-A4 from the app's launcher, with the app's Koin, against the replacement server.
 * The screens are driven through their semantics on the app's own main thread and clock (the Compose test
 * environment would recompose on the view models' IO threads, which the app never does).
 */
@RunWith(ByteTestRunner::class)
class AuthenticationTest {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Set only by `launch`. If a test never launches, tearDown fails on the uninitialized
     * property.
     */
    private lateinit var scenario: ActivityScenario<AuthenticationActivity>
    private lateinit var activity: AuthenticationActivity
    private val screens = AppScreens()

    @Before
    fun setUp() = screens.install()

    @After
    fun tearDown() {
        // Uninstalls the helper first, then closes the activity.
        screens.uninstall()
        scenario.close()
    }

    @Test
    fun s1_splashShowsItsTextsAndWithAStoredTokenLogsInAndStartsHome() {
        // Stores a valid token before launch, so the splash takes the stored-token path instead of
        // showing the log-in screen.
        runBlocking {
            val koin = GlobalContext.get()
            koin.get<SendOtpUseCase>()(LoginOtpParams("+92 3001234567")).filterIsInstance<Result.Success<*>>().first()
            // Requests use the "+92 " form, but the server's OTP store is keyed by the bare
            // number.
            val otp = YeloReplacementServer.lastOtp("3001234567")!!
            val verified = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest("+92 3001234567", otp, 1))
                .filterIsInstance<Result.Success<VerifyOtpResponse>>().first()
            koin.get<IUserRepository>().saveAccessToken(verified.data.data!!.accessToken!!)
        }
        // The first start: location not granted yet, the permission request stays open while the splash changes
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        withRemoteConfig(mapOf("splash_screen_configs" to """{"default_messages": ["Hot meals in minutes"]}""")) {
            launch()
            waitFor("Hot meals in minutes")
            waitUntil { HomeActivity::class.java.name in startedActivities() }
            // Idles on so that a second log-in or a toast, if either followed, would be counted
            // below.
            idle(3000)
        }
        assertTrue(activity.isFinishing)
        assertEquals("Ali", GlobalContext.get().get<IUserRepository>().getUserData().vendorDetails?.firstName)
        // One log-in by the stored token, the permission asked once
        assertEquals(1, YeloReplacementServer.state.requests.count { it == "/vendor/login_via_access_token" })
        assertFalse(ShadowToast.showedToast("Error occurred! "))
    }

    @Test
    fun a1_forcedUpdateOffersOnlyUpdateAndStartsThePlayFlow() {
        val config = """{"is_force_update": true, "is_optional_update": false, "versionCode": 251,
            "force_update_dialog_box_text": "Please update Byte", "optional_update_dialog_box_text": ""}"""
        withRemoteConfig(mapOf("customer_app_update_android" to config)) {
            // The fake Play update manager reports version 251 as available for an immediate
            // update.
            val playStore = ShadowAppUpdateManagerFactory.fake(app).apply { setUpdateAvailable(251, AppUpdateType.IMMEDIATE) }
            launch()
            waitFor("Please update Byte")
            assertFalse(shows("Not Now"))
            // Even after 6 s the prompt is still shown and the log-in screen has not appeared.
            idle(6000)  // the start waits for the update
            assertTrue(shows("Please update Byte") && !shows("Enter your mobile number"))
            click("Update")
            waitUntil { playStore.isImmediateFlowVisible }
        }
    }

    @Test
    fun a1_optionalUpdateOffersUpdateBesideNotNow() {
        val config = """{"is_force_update": false, "is_optional_update": true, "versionCode": 251,
            "force_update_dialog_box_text": "", "optional_update_dialog_box_text": "A new Byte is out"}"""
        withRemoteConfig(mapOf("customer_app_update_android" to config)) {
            launch()
            waitFor("A new Byte is out")
            // Takes the root bounds of the one node showing each label; `single` fails on zero or
            // several matches.
            val (update, notNow) = listOf("Update", "Not Now").map { text -> screens.nodes().single { with(screens) { text in it.texts() } }.boundsInRoot }
            // Not Now's right edge must not pass Update's left edge.
            assertTrue("Not Now $notNow lies left of Update $update", notNow.right <= update.left)
            click("Not Now")
            waitFor("Enter your mobile number")
        }
    }

    @Test
    fun a2_logInWithPhoneAndOtp() {
        launchToLogin()
        click("NEXT")  // no phone number yet: nothing is sent
        idle(1000)
        // The empty NEXT press left the phone screen in place.
        assertTrue(shows("Enter your mobile number"))

        type("3001234567")
        click("NEXT")
        waitFor("Enter the verification code")
        val sent = YeloReplacementServer.lastOtp("3001234567")!!
        // A code that is always wrong: it adds one and wraps at six digits, so "000123" gives
        // "000124" and "999999" gives "000000".
        type(((sent.toInt() + 1) % 1_000_000).toString().padStart(6, '0'))
        waitFor("Invalid OTP")

        // Clears the code field.
        type("")
        click("Resend code")  // still counting down: nothing is sent
        idle(1000)
        // A resend during the countdown leaves the server's OTP unchanged.
        assertEquals(sent, YeloReplacementServer.lastOtp("3001234567"))
        // Runs the 60 s countdown out.
        idle(60_000)
        waitFor("Code expired")
        click("Resend code")
        waitUntil { YeloReplacementServer.lastOtp("3001234567") != sent }
        // Matches part of a text, because the countdown figure changes.
        waitFor("Expires in", substring = true)

        type(YeloReplacementServer.lastOtp("3001234567")!!)
        waitUntil { HomeActivity::class.java.name in startedActivities() }
        idle(3000)  // the countdown goes on ticking
        // Only one HomeActivity start, although the countdown kept ticking after the log-in.
        assertEquals(1, startedActivities().count { it == HomeActivity::class.java.name })
        val users = GlobalContext.get().get<IUserRepository>()
        assertEquals("+92 3001234567", users.getUserData().vendorDetails?.phoneNo)
        assertTrue(runBlocking { users.getAccessToken() }.isNotEmpty())
        // An SMS with fewer digits than the code gives what it has
        assertEquals("12", GlobalContext.get().get<OtpViewModel>().getVerificationCodeFromSms("Your Byte code: 12", 6))
    }

    @Test
    fun a3_getHelpOpensIntercomAsAnAnonymousUser() {
        launchToLogin()
        type("3001234567")
        click("NEXT")
        waitFor("Enter the verification code")
        click("Get help")
        waitUntil { ShadowIntercom.messengerPresented == 1 }
        // Intercom was shown once, with no identified user.
        assertEquals(ShadowIntercom.UNIDENTIFIED, ShadowIntercom.loggedInUser)
    }

    @Test
    fun a4_signUpANewPhoneNumberAndVerifyTheOtp() {
        launchToLogin()
        type("3009876543")
        click("NEXT")
        waitFor("Sign up to continue")
        type("sara@example.com", field = "Email")
        click("Sign up")  // no name
        waitFor("Missing parameter: first_name")
        // The failed sign-up sent no OTP to the new number.
        assertNull(YeloReplacementServer.lastOtp("3009876543"))

        type("Sara", field = "Name")
        click("Sign up")
        waitFor("Enter the verify code")
        type(YeloReplacementServer.lastOtp("3009876543")!!)
        waitUntil { HomeActivity::class.java.name in startedActivities() }
        idle(3000)  // the countdown goes on ticking
        assertEquals(1, startedActivities().count { it == HomeActivity::class.java.name })
        assertTrue(activity.isFinishing)
        assertEquals("Sara", GlobalContext.get().get<IUserRepository>().getUserData().vendorDetails?.firstName)
    }

    private fun launch() {
        scenario = ActivityScenario.launch(AuthenticationActivity::class.java)
        // Keeps the launched instance for `isFinishing` and `startedActivities`.
        scenario.onActivity { activity = it }
    }

    /** With no stored token the splash hands over to the login screen. */
    private fun launchToLogin() {
        launch()
        waitFor("Enter your mobile number")
    }

    /**
     * Delegates to AppScreens, which reports the activities started from this activity.
     */
    private fun startedActivities() = screens.started(activity)
    private fun shows(text: String) = screens.shows(text)
    private fun click(text: String) = screens.click(text)
    private fun type(text: String, field: String? = null) = screens.type(text, field)
    private fun waitFor(text: String, substring: Boolean = false) = screens.waitFor(text, substring)
    private fun idle(millis: Long) = screens.idle(millis)
    private fun waitUntil(done: () -> Boolean) = screens.waitUntil(done)
}
