/*
 * Runs the account area's screens against the replacement server through real Koin wiring, view
 * models and compose-destinations navigation. Before each test, logInAs resets the server, logs a
 * seeded phone in through the OTP use cases and stores the token and user the way the app does.
 * Each test then seeds or changes the server's state, opens one destination behind a caller screen
 * with open, and acts through semantics. It checks the screen texts together with the server's
 * records, the stored user or the intents and toasts that Robolectric captured. Helpers at the end
 * are shared with other tests in this package.
 */
package com.zenravel.customer.android.presentation.ui.account

import android.app.Application
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.test.core.app.ApplicationProvider
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.destinations.AccountScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.FeedbackScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.InAppReviewScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ProfileScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ReferScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.WalletScreenUiDestination
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.wallettransactionhistory.TransactionHistory
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.androidx.compose.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import stubs.ByteTestRunner
import stubs.server.TransactionRecord
import stubs.server.YeloReplacementServer
import stubs.shadows.ShadowIntercom

/** Account (JOBS.md U1–U7) through the app's screens, view models and Koin, against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
@OptIn(ExperimentalTestApi::class)
class AccountJobsTest {

    // Screens' state changes made on worker threads recompose on the test thread, as on the device's main thread
    @get:Rule
    val compose = createComposeRule(StandardTestDispatcher())

    /**
     * Read on every access, so it always gives the application context of the current Robolectric
     * run.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * Resolved from the global Koin on every access, so it reflects any user and token that
     * logInAs stored in this test.
     */
    private val userRepository: IUserRepository get() = GlobalContext.get().get()

    /**
     * Logs in the first seeded user before every test. Tests that need a different user call
     * logInAs again, which resets the server once more.
     */
    @Before
    fun setUp() = logInAs(ALI)

    /**
     * The support login is run to completion first, so that the Help & Support click finds chat
     * support already logged in.
     */
    @Test
    fun u1_accountOverviewAndChatSupport() {
        // Chat support knows the user as the OTP screen logs them in
        runBlocking { GlobalContext.get().get<LoginAuthorisedUserSupportUseCase>()().first { it !is Result.Loading } }
        compose.open(AccountScreenUiDestination)

        compose.waitForText("Ali Khan")
        compose.onNodeWithText("+92 3001234567").assertExists()
        // Clicked through its semantics action rather than a touch; the test counts only the
        // messenger being shown once.
        compose.onNodeWithText("Help & Support").performSemanticsAction(SemanticsActions.OnClick)
        compose.waitForIdle()
        assertEquals(1, ShadowIntercom.messengerPresented)
    }

    @Test
    fun u2_updateProfileNameAndEmail() {
        // performTextReplacement swaps each field's whole text, so the old values do not stay in
        // front of the new ones.
        compose.open(ProfileScreenUiDestination)
        compose.field("Name").performTextReplacement("Ali Raza Khan")
        compose.field("Email").performTextReplacement("ali.raza@example.com")
        compose.onNodeWithText("Submit").performClick()

        // The button labelled open appearing again shows that the profile screen popped back to
        // the caller after the update succeeded.
        compose.waitForText("open")
        val user = YeloReplacementServer.state.userByPhone(ALI)!!
        // The name entry is split on its first space: "Ali Raza Khan" becomes first name "Ali" and
        // last name "Raza Khan" on the server and in local storage alike.
        assertEquals(listOf("Ali", "Raza Khan", "ali.raza@example.com"), listOf(user.firstName, user.lastName, user.email))
        val stored = userRepository.getUserData().vendorDetails!!
        assertEquals(listOf("Ali", "Raza Khan", "ali.raza@example.com"), listOf(stored.firstName, stored.lastName, stored.email))
    }

    /**
     * Each refusal names the empty field or fields: name only, then both, then email only once the
     * name is filled again.
     */
    @Test
    fun profile_emptyNameOrEmailIsRefused() {
        compose.open(ProfileScreenUiDestination)
        compose.field("Name").performTextReplacement("")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Name field cannot be empty")
        compose.field("Email").performTextReplacement("")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Name and email fields cannot be empty")
        compose.field("Name").performTextReplacement("Ali")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Email field cannot be empty")

        val user = YeloReplacementServer.state.userByPhone(ALI)!!
        // Nothing reached the server, so the seeded name and email are unchanged.
        assertEquals(listOf("Ali", "Khan", "ali.khan@example.com"), listOf(user.firstName, user.lastName, user.email))
    }

    @Test
    fun u3_logOutReturnsToLogin() {
        // The token is captured before logout so that the check below can show the server dropped
        // this exact token.
        val token = runBlocking { userRepository.getAccessToken() }
        // a user without form settings
        userRepository.saveUserData(userRepository.getUserData().copy(formSettings = emptyList()))
        // Emptying the form settings runs logout for a user who has none, as the comment above
        // says.
        compose.open(ProfileScreenUiDestination)
        compose.onNodeWithContentDescription("logout").performClick()

        // Logout runs off the main thread, so the test polls the stored token for up to 5 s until
        // it is empty.
        compose.waitUntil(5_000) { runBlocking { userRepository.getAccessToken() }.isEmpty() }
        compose.waitForIdle()
        // Logout leaves through a fresh start of the authentication activity, the next intent
        // Robolectric recorded.
        assertEquals(AuthenticationActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(false, token in YeloReplacementServer.state.userByPhone(ALI)!!.tokens)
    }

    /**
     * Logs in as the second seeded user, which resets the server, and turns business mode on so
     * that the wallet offers the Business tab.
     */
    @Test
    fun u4_walletBalanceAndTransactions() {
        logInAs(SARA)
        runBlocking { userRepository.saveBusinessAccountModeActiveStatus(true) }
        // The server's balance and transactions are changed after login, so the screen can only
        // show them by fetching them again.
        YeloReplacementServer.state.userByPhone(SARA)!!.apply {
            walletBalance = 320.0
            transactions += TransactionRecord(1, 400.0, 12, "Received from referral", "2024-03-01T10:00:00.000Z", 400.0)
            transactions += TransactionRecord(2, 80.0, 2, "Paid for order", "2024-03-02T12:30:00.000Z", 320.0, jobId = 9001)
        }
        compose.open(WalletScreenUiDestination)

        // The personal balance as the server gives it now (the stored user still holds 0)
        compose.waitForText("PKR 320")
        compose.onNodeWithText("Personal Wallet Balance").assertExists()
        compose.waitForText("Paid for order")
        // The debit is shown with a minus and the credit with a plus, each as a whole rupee amount
        // without decimals.
        compose.onNodeWithText("- PKR 80").assertExists()
        compose.onNodeWithText("+ PKR 400").assertExists()

        compose.onNodeWithText("Business", substring = true).performClick()
        compose.waitForText("PKR 5,000")
        compose.onNodeWithText("Business Wallet Balance").assertExists()
        // In business mode only the business balance is shown; the transaction list is absent.
        compose.onNodeWithText("Latest Transactions").assertDoesNotExist()
    }

    /**
     * The tall screen lets both pages of transactions be laid out at once, so the paging source
     * loads the second page without any scrolling.
     */
    @Test
    @Config(qualifiers = "w400dp-h4000dp")
    fun wallet_secondPageHasNoRepeats() {
        // Ids 101 to 112 with amounts 1001 to 1012, so every extra row has a distinct amount text.
        val extra = (1..12).map { TransactionRecord(100 + it, 1000.0 + it, 1, "Added to wallet", "2024-03-01T10:00:00.000Z", 0.0) }
        YeloReplacementServer.state.userByPhone(ALI)!!.transactions += extra
        compose.open(WalletScreenUiDestination)

        // 20 transactions: the newest 10, then the next 10 ending with the oldest
        compose.waitForText("Credited by Admin")
        // For example, id 105 gives "%02d" of 5, which is "05", so the text searched is "+ PKR
        // 1,005". Each of the twelve must appear exactly once across both pages.
        extra.forEach { assertEquals(1, compose.onAllNodesWithText("+ PKR 1,0${"%02d".format(it.id - 100)}").fetchSemanticsNodes().size) }
        // The oldest seeded entry is the last row of the second page, and it appears exactly once,
        // so the pages do not overlap.
        assertEquals(1, compose.onAllNodesWithText("Credited by Admin").fetchSemanticsNodes().size)
    }

    @Test
    fun wallet_refreshLoadsTheTransactionsAgain() {
        val user = YeloReplacementServer.state.userByPhone(ALI)!!
        lateinit var transactions: LazyPagingItems<TransactionHistory>
        // Collects the view model's paging flow directly, so the test holds the LazyPagingItems it
        // needs in order to call refresh.
        compose.setContent {
            KoinAndroidContext {
                transactions = koinViewModel<WalletViewModel>().txnList.collectAsLazyPagingItems()
                LazyColumn { items(transactions.itemCount) { Text(transactions[it]?.txnReason.orEmpty()) } }
            }
        }
        compose.waitForText("Credited by Admin")

        user.transactions += TransactionRecord(200, 75.0, 1, "Added to wallet", "2024-03-03T09:00:00.000Z", 75.0)
        // Refresh discards the loaded pages and queries the server again, so the new record
        // appears while the older one stays.
        transactions.refresh()
        compose.waitForText("Added to wallet")
        compose.onNodeWithText("Credited by Admin").assertExists()
    }

    @Test
    fun u5_shareTheReferralCode() {
        val twitter = ComponentName("com.twitter.android", "com.twitter.composer.ComposerActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(twitter)
        shadowOf(app.packageManager).addIntentFilterForActivity(twitter, IntentFilter(Intent.ACTION_SEND, "text/plain").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        shadowOf(app).checkActivities(true)
        compose.open(ReferScreenUiDestination)

        compose.onNodeWithText("ALI2024").assertExists()
        compose.onNodeWithContentDescription("Twitter").performClick()

        val shared = shadowOf(app).nextStartedActivity
        // The share intent is aimed at the Twitter package rather than at a chooser.
        assertEquals(listOf(Intent.ACTION_SEND, "text/plain", "com.twitter.android"), listOf(shared.action, shared.type, shared.`package`))
        assertEquals("Share ALI2024 and you both get Rs. 100 off", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun u5_aShareTargetThatIsNotInstalledSaysSo() {
        // No WhatsApp activity is registered, so with checkActivities on the screen must detect
        // this itself and show a toast instead of starting anything.
        shadowOf(app).checkActivities(true)
        compose.open(ReferScreenUiDestination)
        compose.onNodeWithContentDescription("WhatsApp").performClick()

        assertEquals("WhatsApp is not installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun u6_sendASuggestionAndABugReport() {
        compose.open(FeedbackScreenUiDestination)
        compose.field("Your suggestions").performTextInput("Please add dark mode")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Thank you for your suggestion!")

        // Going back returns to the caller, and open starts a fresh feedback screen for the bug
        // report.
        compose.onNodeWithContentDescription("back").performClick()
        compose.onNodeWithText("open").performClick()
        compose.onNodeWithText("Bug").performClick()
        compose.waitForText("Bug type")
        compose.onNodeWithText("Bug type").performClick()
        // The menu entry is clicked through its semantics action once the Bug type menu has been
        // opened.
        compose.onNodeWithText("Payment method issue").performSemanticsAction(SemanticsActions.OnClick)
        compose.field("Describe the issue").performTextInput("Card payment page does not load")
        compose.onNodeWithText("Submit").performClick()
        compose.waitForText("Thank you for your bug report!")

        // The server keeps the feedback in arrival order; a suggestion is sent with an empty
        // subject.
        val sent = YeloReplacementServer.state.feedback.map { listOf(it.kind, it.subject, it.text) }
        assertEquals(
            listOf(listOf("suggestion", "", "Please add dark mode"), listOf("bug", "Payment method issue", "Card payment page does not load")),
            sent
        )
    }

    @Test
    fun u7_rateTheApp() {
        compose.open(InAppReviewScreenUiDestination)
        compose.onNodeWithText("Please rate us").assertExists()
        compose.onNodeWithText("Rate").performClick()
        compose.waitForIdle()

        // The Play review flow ran through the store stand-in (its fake review request holds a broadcast)
        val reviewRequest = PendingIntent.getBroadcast(app, 0, Intent(), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
        assertNotNull(reviewRequest)
        // Later closes the review screen, returning to the caller and its open button.
        compose.onNodeWithText("Later").performClick()
        compose.waitForText("open")
    }

    /**
     * Phone numbers of users seeded on the replacement server, entered without the country code,
     * as the login screen takes them.
     */
    private companion object {
        const val ALI = "3001234567"
        const val SARA = "3217654321"
    }
}

/** Logs [phone] in through the app's OTP use cases and stores the user as the OTP screen does; the device is online. */
internal fun logInAs(phone: String) = runBlocking {
    // Resets the server first, so every login starts from the seeded state, and anything an
    // earlier test changed is gone.
    YeloReplacementServer.reset()
    val koin = GlobalContext.get()
    val userRepository = koin.get<IUserRepository>()
    // The OTP is sent through the app's own use case, and the test then reads it back from the
    // server's SMS log.
    koin.get<SendOtpUseCase>()(LoginOtpParams(phone)).success()
    val otp = YeloReplacementServer.lastOtp(phone)!!
    // The verification answer has to carry an access token; a null token fails here with a
    // NullPointerException.
    val token = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest(phone, otp, 1)).success().data?.accessToken!!
    userRepository.saveAccessToken(token)
    // The same token fills both token fields of the token login request.
    val login = LoginViaAccessTokenRequest().apply { accessToken = token; appAccessToken = token }
    // The user returned by the token login is stored as the signed-in user that the screens read.
    userRepository.saveUserData(koin.get<LoginViaAccessTokenUseCase>()(login).success().user!!)
    // Robolectric's default network lacks the INTERNET capability the screens check.
    val app = ApplicationProvider.getApplicationContext<Application>()
    val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
    val online = ShadowNetworkCapabilities.newInstance()
    shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
}

/**
 * Skips Loading emissions and casts the first other result to Success, so a failed use case ends
 * the caller with a ClassCastException.
 */
private suspend fun <T : Any> Flow<Result<T>>.success(): T = (first { it !is Result.Loading } as Result.Success).data

/** A caller screen with an "open" button leading to [direction], in a nav host holding [destinations]. */
internal fun ComposeContentTestRule.open(direction: Direction, vararg destinations: DestinationSpec<*>) {
    // The caller is the start route, so the target destination sits above it and going back always
    // shows the open button again.
    val caller = Caller(direction)
    // The direction must also be a destination spec, as the generated destination objects passed
    // here are. Any extra destinations are added for screens that the target navigates to.
    val all = listOf(caller, direction as DestinationSpec<*>) + destinations
    val graph = object : NavGraphSpec {
        override val route = "account_test"
        override val startRoute = caller
        // Keyed by route; two specs with the same route would keep only the last one.
        override val destinationsByRoute = all.associateBy { it.route }
    }
    // KoinAndroidContext supplies the Koin scope that koinViewModel in the screens resolves from.
    setContent { KoinAndroidContext { DestinationsNavHost(navGraph = graph) } }
    // Navigates straight away, so once open returns the target screen is on top.
    onNodeWithText("open").performClick()
}

/**
 * Polls the merged tree for up to 5 s and fails the test on timeout.
 */
internal fun ComposeContentTestRule.waitForText(text: String) =
    waitUntil(5_000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

/**
 * Matches the text field whose merged texts include its label, so the label picks out which field
 * to type into.
 */
internal fun ComposeContentTestRule.field(label: String): SemanticsNodeInteraction =
    onNode(hasText(label) and hasSetTextAction())

/**
 * The start screen for open: a single button that navigates to the given direction.
 */
private class Caller(private val direction: Direction) : DirectionDestinationSpec {
    override val route = "caller"
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        Button(onClick = { destinationsNavigator.navigate(direction) }) { Text("open") }
    }
}
