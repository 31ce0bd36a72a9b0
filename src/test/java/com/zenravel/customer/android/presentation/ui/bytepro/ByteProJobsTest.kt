/*
 * Drives the plan screens against the replacement server as a logged-in user. It checks the active
 * plan's labels and validity, adds a plan to the cart and clears it, and opens a plan's detail
 * page. Each test starts logged in as ALI, with the default time zone set to Asia/Karachi and put
 * back afterwards. The last test skips the screens and asks the RewardsViewModel from Koin for its
 * labels directly.
 */
package com.zenravel.customer.android.presentation.ui.bytepro

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.zenravel.customer.android.presentation.ui.account.logInAs
import com.zenravel.customer.android.presentation.ui.account.open
import com.zenravel.customer.android.presentation.ui.account.waitForText
import com.zenravel.customer.android.presentation.ui.destinations.ByteProRewardDetailScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.ByteProScreenUiDestination
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.usecase.GetByteProPackageFromCartUsecase
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.Config
import stubs.ByteTestRunner
import stubs.server.YeloReplacementServer
import java.util.TimeZone

/** Byte Pro (JOBS.md P1–P3) through the app's screens, RewardsViewModel and Koin, against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
@OptIn(ExperimentalTestApi::class)
class ByteProJobsTest {

    @get:Rule
    val compose = createComposeRule(StandardTestDispatcher())

    /**
     * Read when the instance is built, before setUp changes the default, so tearDown can restore
     * the zone the JVM started with and later tests see it unchanged.
     */
    private val defaultTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        // Times on screen are rendered in this zone, which is UTC+5, so the seeded 08:00 UTC
        // purchase time becomes the 01:00 PM checked in p1.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi"))
        logInAs(ALI)
    }

    @After
    fun tearDown() = TimeZone.setDefault(defaultTimeZone)

    @Test
    fun p1_viewPlansAndTheActivePlan() {
        // The seeded user is edited before any screen opens, so the first load already sees an
        // active plan with seven free deliveries left.
        YeloReplacementServer.state.userByPhone(ALI)!!.apply {
            activePlanId = 701; planFreeDeliveriesLeft = 7; planPurchasedAt = "2024-02-01T08:00:00.000Z"
        }
        openPlans()

        compose.onNodeWithText("Active").assertExists()
        // Savings per delivery against the cheapest plan, as the user can still use it (299 for 7 left)
        compose.onNodeWithText("Save 53%").assertExists()
        compose.onNodeWithText("Valid Up to").assertExists()
        // The purchase time plus 30 days, shifted five hours into the zone set in setUp.
        compose.onNodeWithText("2024-03-02 01:00 PM").assertExists()
        compose.onNodeWithText("Remaining Free Deliveries").assertExists()
    }

    @Test
    fun p2_addAPlanToTheCartAndClearIt() {
        openPlans()
        compose.onNodeWithText("Byte Pro Quarterly").performClick()
        compose.waitForText("Subscribe Now")
        compose.onNodeWithText("Subscribe Now").performClick()
        compose.waitForText("Your plan is added to cart, please checkout with your first order to apply")
        compose.onNodeWithText("Ok").performClick()

        // Back on the list, the quarterly plan's label changes once the cart holds it, and the
        // cart use case must then report plan 702.
        compose.waitForText("Added To Cart")
        assertEquals(702, cartPlanId())
        compose.onNodeWithText("Byte Pro Quarterly").performClick()
        compose.waitForText("Clear From Cart")
        compose.onNodeWithText("Clear From Cart").performClick()

        // With the cart cleared, the quarterly plan falls back to its savings label. Waiting for
        // that label proves the list has refreshed before the absence checks run.
        compose.waitForText("Save 33%")
        compose.onNodeWithText("Added To Cart").assertDoesNotExist()
        assertEquals(null, cartPlanId())
    }

    @Test
    fun p3_aPlansDetailPage() {
        openPlans()
        compose.onNodeWithText("Byte Pro Monthly").performClick()
        compose.waitForText("Plan Fee")

        listOf("PKR299.0", "Minimum Order Value", "PKR500", "Validity", "30 Days", "Total Free Deliveries", "+ 10 free deliveries for 30 days")
            .forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithContentDescription("back").performClick()
        compose.waitForText("Byte Pro Quarterly")
    }

    @Test
    fun planLabels_addedToCartBeforeActiveBeforePendingBeforeSaving() = runBlocking {
        val koin = GlobalContext.get()
        // Takes the first two plans of the first successful result as monthly and quarterly. A
        // list of fewer than two fails the destructuring.
        val (monthly, quarterly) = (koin.get<GetByteProRewardsUsecase>()().first { it is Result.Success } as Result.Success).data
        koin.get<UpsertByteProPackageToCartUsecase>()(quarterly).first()
        val viewModel = koin.get<RewardsViewModel>()
        // The view model learns of the cart asynchronously, so the label is polled for up to five
        // seconds before the precedence checks rely on it.
        compose.waitUntil(5_000) { viewModel.getLabelText(quarterly) == "Added To Cart" }

        // Label precedence runs from first to last: in the cart, active, payment pending, then
        // savings. A copy with id 0 is no longer the cart's plan, so it gets its savings label,
        // and the unchanged monthly plan gets an empty label.
        assertEquals("Added To Cart", viewModel.getLabelText(quarterly.copy(isActive = true, isPaymentPending = true)))
        assertEquals("Active", viewModel.getLabelText(monthly.copy(isActive = true, isPaymentPending = true)))
        assertEquals("Pending", viewModel.getLabelText(monthly.copy(isPaymentPending = true)))
        assertEquals("Save 33%", viewModel.getLabelText(quarterly.copy(id = 0)))
        assertEquals("", viewModel.getLabelText(monthly))
    }

    private fun openPlans() {
        // Waiting for the quarterly plan's name means the plan list has loaded from the server.
        compose.open(ByteProScreenUiDestination, ByteProRewardDetailScreenDestination)
        compose.waitForText("Byte Pro Quarterly")
    }

    // The plan the checkout shows in the cart (K8)
    private fun cartPlanId() = runBlocking { GlobalContext.get().get<GetByteProPackageFromCartUsecase>()().first()?.id }

    private companion object {
        /**
         * The phone number the server's seeded user is looked up by.
         */
        const val ALI = "3001234567"
    }
}
