package com.zenravel.customer.android.presentation.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenravel.customer.android.presentation.ui.auth.AuthenticationActivity
import com.zenravel.customer.android.presentation.ui.home.HomeActivity
import org.koin.compose.LocalKoinApplication
import org.koin.compose.LocalKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.server.YeloReplacementServer
import java.time.Duration

/**
 * Drives the app's activities through their Compose semantics on the app's own main thread and clock, as a
 * user reaches the screens (the Compose test environment would recompose on the view models' IO threads,
 * which the app never does). [install] before launching an activity, [uninstall] after.
 */
class AppScreens {

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Roots are recorded by the callback and never removed. Readers filter to attached views so
     * that closed screens drop out.
     */
    private val roots = mutableListOf<ViewRootForTest>()
    /**
     * nextStartedActivity removes each intent it returns, so the intents are kept here for later
     * calls to see.
     */
    private val started = mutableListOf<Intent>()

    /** Called at each step of [waitUntil] (the start command prints the screens with it). */
    var watcher: () -> Unit = {}

    fun install() {
        // The location permissions are granted up front, so screens that check them find them
        // held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the device is online (the replacement server is its network): screens show errors, not "no internet"
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        )
        // This must run before the first composition, so the screens resolve from this test's
        // Koin.
        koinComposeUsesThisTestsKoin()
        // Only roots created after this point are seen, which is why install must come before
        // launching an activity.
        ViewRootForTest.onViewCreatedCallback = { roots += it }
    }

    fun uninstall() {
        // This stops recording new roots. Roots already recorded stay in the list.
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** The activities [from] has started so far, oldest first. */
    fun startedIntents(from: Activity): List<Intent> {
        // generateSequence stops at the first null, so this drains every intent started since the
        // last call.
        generateSequence { shadowOf(from).nextStartedActivity }.forEach { started += it }
        return started
    }

    /**
     * An intent without a component maps to an empty string.
     */
    fun started(from: Activity): List<String> = startedIntents(from).map { it.component?.className.orEmpty() }

    /**
     * Merged semantics put a clickable's child texts on the clickable node itself, so a button is
     * found by its label.
     */
    fun nodes(): List<SemanticsNode> =
        roots.filter { it.view.isAttachedToWindow }.flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** What the screens show now: their texts, in order. */
    fun screen(): List<String> = nodes().flatMap { it.texts() }

    fun shows(text: String, substring: Boolean = false) =
        nodes().any { node -> node.texts().any { if (substring) text in it else it == text } }

    /** Clicks the one clickable node showing [text] (the last one when [last]: e.g. the top screen's). */
    fun click(text: String, substring: Boolean = false, last: Boolean = false) {
        // single() throws unless exactly one clickable matches. last picks the one from the most
        // recently created root, which is the top screen.
        val clickable = nodes().filter { node -> SemanticsActions.OnClick in node.config && node.texts().any { if (substring) text in it else it == text } }
        (if (last) clickable.last() else clickable.single()).config[SemanticsActions.OnClick].action!!()
    }

    /** Switches the toggle that stands beside the text [beside]. */
    fun toggle(beside: String) {
        // The toggle is found through a sibling showing the text, and there must be exactly one
        // such toggle.
        nodes().single { node -> SemanticsProperties.ToggleableState in node.config && node.parent?.children.orEmpty().any { beside in it.texts() } }
            .config[SemanticsActions.OnClick].action!!()
    }

    /** Drags the node showing [text] right across its screen's width, as a finger swipes it. */
    fun swipeRight(text: String) {
        // This takes the most recently created attached root that shows the text, so the top
        // screen wins over screens beneath it.
        val root = roots.last { r -> r.view.isAttachedToWindow && r.semanticsOwner.getAllSemanticsNodes(true).any { text in it.texts() } }
        val node = root.semanticsOwner.getAllSemanticsNodes(true).first { text in it.texts() }
        // The whole drag keeps the node's vertical centre. Only x changes.
        val y = node.boundsInRoot.center.y
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, step: Int) {
            // Event times advance 16 ms per step, matching the idle(16) after each one, so the
            // gesture's timing and the looper's clock agree.
            root.view.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16L, action, x, y, 0))
            idle(16)
        }
        val width = root.view.width.toFloat()
        // The drag runs from 9% to 98% of the width. For example, at 400 px it goes from 36 px
        // through 20 moves (step 10 is at 53.5%, 214 px) to 392 px.
        send(MotionEvent.ACTION_DOWN, width * 0.09f, 0)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, width * (0.09f + 0.89f * it / 20), it) }
        send(MotionEvent.ACTION_UP, width * 0.98f, 21)
    }

    /** Types into the enabled text field whose texts (label, value) contain [field]; null: the only enabled one. */
    fun type(text: String, field: String? = null) {
        // Disabled fields are excluded, so a field that is shown but not yet editable doesn't
        // count as a match.
        nodes().single { SemanticsActions.SetText in it.config && SemanticsProperties.Disabled !in it.config && (field == null || field in it.texts()) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    }

    /** Logs [phone] in from the launcher as its user does (the OTP from the server's SMS log) and opens the home it starts. */
    fun logInFromTheLauncher(phone: String): ActivityScenario<HomeActivity> {
        val auth = ActivityScenario.launch(AuthenticationActivity::class.java)
        lateinit var launcher: Activity
        // The auth activity is captured to read the intents it starts. Robolectric records them
        // and doesn't start them.
        auth.onActivity { launcher = it }
        waitFor("Enter your mobile number")
        type(phone)
        click("NEXT")
        waitFor("Enter the verification code")
        // The !! fails if the server logged no OTP for this phone.
        type(YeloReplacementServer.lastOtp(phone)!!)
        waitUntil { HomeActivity::class.java.name in started(launcher) }
        // The latest HomeActivity intent is relaunched in its own scenario, with the extras the
        // login put on it.
        val home = startedIntents(launcher).last { it.component?.className == HomeActivity::class.java.name }
        // The auth activity is closed first, so its screens no longer show up in nodes().
        auth.close()
        return ActivityScenario.launch(home)
    }

    fun waitFor(text: String, substring: Boolean = false) = waitUntil { shows(text, substring) }

    /**
     * Device time passes: the main looper runs the view models' delays and timers and Compose's frames; the
     * screens lay out what changed (on a device their draw pass does, which Robolectric doesn't run).
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun idle(millis: Long) {
        // idleFor moves the main looper's clock forward and runs every task due by then, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
        // An explicit layout applies recompositions to bounds and semantics, because no draw pass
        // triggers it here.
        roots.filter { it.view.isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
    }

    /** Lets device time pass in steps of 100 ms until [done] (the server answers in real time meanwhile). */
    fun waitUntil(done: () -> Boolean) {
        // The limit is 15 s of wall-clock time, not device time, since the server answers in real
        // time.
        val until = System.currentTimeMillis() + 15_000
        // The watcher runs before each check, so the last screen is reported even when done() is
        // true at once.
        while (watcher().let { !done() }) {
            check(System.currentTimeMillis() < until) { "timed out; the screen shows ${screen()}" }
            idle(100)
            // The short real sleep lets the server's threads answer between steps.
            Thread.sleep(5)
        }
    }

}

/** koin-compose keeps the first Koin's root scope as its composition locals' default; each test starts a new Koin. */
@OptIn(KoinInternalApi::class)
internal fun koinComposeUsesThisTestsKoin() {
    // This uses reflection on CompositionLocal's private field and fails if that field is renamed
    // or removed.
    val holder = CompositionLocal::class.java.getDeclaredField("defaultValueHolder").apply { isAccessible = true }
    // The default is replaced with one that reads GlobalContext on each read, so every test's new
    // Koin is used.
    holder.set(LocalKoinScope, holder.get(compositionLocalOf { GlobalContext.get().scopeRegistry.rootScope }))
    holder.set(LocalKoinApplication, holder.get(compositionLocalOf { GlobalContext.get() }))
}
