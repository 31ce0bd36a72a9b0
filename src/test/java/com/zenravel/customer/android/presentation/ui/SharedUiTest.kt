/*
 * Exercises three shared building blocks on their own under Robolectric, using a plain Application
 * and the standard Compose test rule: the OTP entry field, the custom alert dialog reached through
 * a compose-destinations nav graph, and the base screen wrapper that shows a view model's error.
 * Each test sets its content once, drives it through semantics actions and then checks what the
 * callback, the nav result or the view model's state received. The alert test makes the host
 * screen the graph's start route so that the dialog has a screen to report its answer back to.
 */
package com.zenravel.customer.android.presentation.ui

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.zenravel.customer.android.base.viewmodels.base.BaseViewModel
import com.zenravel.customer.android.presentation.ui.base.BaseScreenComposable
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertDialogDestination
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities

/** The shared widgets the screens are built from, as the screens call them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedUiTest {

    /**
     * One rule per test. Its setContent is called once per test, and the rule drives the
     * recomposition and the frame clock that the assertions depend on.
     */
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun otpView_fillsReportsTheFullCodeAndIgnoresASeventhDigit() {
        val reported = mutableListOf<String>()
        compose.setContent {
            var otp by remember { mutableStateOf("") }
            // The field is controlled: its text comes back from this state, so reported records
            // every value the field asks to set.
            OtpView(otpText = otp, type = 2, onOtpTextChange = { otp = it; reported += it })
        }

        compose.onNode(hasSetTextAction()).performTextInput("123456")
        compose.onNodeWithText("6", useUnmergedTree = true).assertExists()
        // A seventh digit is typed after the code is full; the assertions below require that
        // neither the callback nor the screen ever sees it.
        compose.onNode(hasSetTextAction()).performTextInput("7")

        assertEquals("123456", reported.last())
        assertEquals(emptyList<String>(), reported.filter { it.length > 6 })
        compose.onNodeWithText("7", useUnmergedTree = true).assertDoesNotExist()
    }

    @Test
    fun alertDialog_returnsTrueOnYesAndFalseOnNo() {
        val results = mutableListOf<Boolean>()
        val host = AlertHost(results)
        // A minimal graph holding only the host and the dialog, keyed by route so that the
        // navigator can resolve the dialog's direction.
        val graph = object : NavGraphSpec {
            override val route = "alert_test"
            override val startRoute = host
            override val destinationsByRoute = listOf(host, CustomAlertDialogDestination).associateBy { it.route }
        }
        compose.setContent { DestinationsNavHost(navGraph = graph) }

        compose.onNodeWithText("open").performClick()
        compose.onNodeWithText("Remove this item?").assertExists()
        compose.onNodeWithText("Yes").performClick()
        // Answering Yes closed the dialog, so the host's open button can be reached again for the
        // second round.
        compose.onNodeWithText("open").performClick()
        compose.onNodeWithText("No").performClick()

        // Lets the last pop and its result delivery settle before the collected answers are
        // compared in order.
        compose.waitForIdle()
        assertEquals(listOf(true, false), results)
        compose.onNodeWithText("Remove this item?").assertDoesNotExist()
    }

    @Test
    fun baseScreen_showsTheViewModelsErrorAndClearsIt() {
        // Robolectric's default network lacks the INTERNET capability the screen checks.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val viewModel = BaseViewModel()
        // With the clock held, the error appearing and the error being removed can be observed at
        // separate moments instead of both passing during one idle.
        compose.mainClock.autoAdvance = false
        compose.setContent { BaseScreenComposable(viewModel = viewModel) { Text("screen") } }

        viewModel.setError("Something went wrong")
        compose.mainClock.advanceTimeByFrame()
        compose.onNodeWithText("Something went wrong", useUnmergedTree = true).assertExists()

        // Advancing 2.5 s must run the wrapper's dismissal, which both hides the text and resets
        // the view model's error to empty.
        compose.mainClock.advanceTimeBy(2_500)
        compose.onNodeWithText("Something went wrong", useUnmergedTree = true).assertDoesNotExist()
        assertEquals("", viewModel.error.value)
    }

    /** A screen that opens the alert and collects its answers, as the app's screens do. */
    private class AlertHost(private val results: MutableList<Boolean>) : DirectionDestinationSpec {
        /**
         * The route and the base route are the same because the host takes no arguments.
         */
        override val route = "alert_host"
        override val baseRoute = route

        @Composable
        override fun DestinationScope<Unit>.Content() {
            // Only values are recorded, so a cancelled result adds nothing to the list.
            resultRecipient<CustomAlertDialogDestination, Boolean>().onNavResult { result ->
                if (result is NavResult.Value) results += result.value
            }
            Button(onClick = { destinationsNavigator.navigate(CustomAlertDialogDestination("Remove this item?")) }) {
                Text("open")
            }
        }
    }
}
