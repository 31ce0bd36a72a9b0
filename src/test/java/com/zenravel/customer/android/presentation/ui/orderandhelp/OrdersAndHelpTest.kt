/*
 * Drives the order history, order details, rating and upcoming-order Compose screens under
 * Robolectric. Koin supplies the app's real view models and use cases, and the replacement server
 * holds the orders, riders and OTPs behind them. Before each test, setUp resets the server, gives
 * the default network the internet capability and logs in through the same use case chain the OTP
 * screen uses, so every test starts signed in against fresh data. Screens receive a
 * RecordingNavigator, so navigation is checked through the directions and pops it records.
 * Expected values are read back from the live server state rather than hard-coded.
 */
package com.zenravel.customer.android.presentation.ui.orderandhelp

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavOptions
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.test.core.app.ApplicationProvider
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route
import com.zenravel.customer.android.presentation.ui.destinations.OrderDetailsScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.OrderRatingScreenUiDestination
import com.zenravel.customer.android.presentation.ui.orderandhelp.orderdetails.OrderDetailsScreenUi
import com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory.OrderAndHelpViewModel
import com.zenravel.customer.android.presentation.ui.orderandhelp.orderhistory.OrdersAndHelpUi
import com.zenravel.customer.android.presentation.ui.orderandhelp.upcomingorder.UpcomingOrderScreenUi
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.Task
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.orders.PastOrderDetailsRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.orders.past.PastOrderData
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.PastOrderDetailsUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.PlaceOrderUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubs.ByteTestRunner
import stubs.server.DELIVERED
import stubs.server.OrderRecord
import stubs.server.YeloReplacementServer
import stubs.shadows.ShadowIntercom

/** O1–O5: orders and help, through the app's Koin view models and screens against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class OrdersAndHelpTest {

    /**
     * Hosts an empty activity. Each test supplies its content through show, once per test, because
     * the rule's setContent can only be called once.
     */
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()

    /**
     * The same string is used to send the OTP and to look it up on the server, so both calls must
     * use it exactly as written, including the country code and space.
     */
    private val phone = "+92 3001234567"
    /**
     * JUnit builds a new test instance for each test, so directions and pops start empty every
     * time.
     */
    private val navigator = RecordingNavigator()
    /**
     * A getter, so the global Koin context is looked up on each use rather than when the test
     * instance is built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Re-filters the live server list on every read, so once an order is removed from state the
     * count already excludes it.
     */
    private val aliOrders get() = YeloReplacementServer.state.orders.filter { it.vendorId == 3001 }
    /**
     * The delivered order with the highest jobId counts as the latest. Because this is a getter,
     * reading it after that order is removed yields the next one. maxBy throws if no delivered
     * order exists.
     */
    private val latestDelivered get() = aliOrders.filter { it.status == DELIVERED }.maxBy { it.jobId }

    @Before
    fun setUp() {
        // Must run first, so that the OTP and session created by logIn belong to the fresh server
        // state.
        YeloReplacementServer.reset()
        // Robolectric's default network lacks the INTERNET capability the screens check.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whichever network is currently active, which is the one
        // the screens query.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        // Runs last, after the reset and the network setup, so each test body starts from a
        // logged-in session.
        logIn()
    }

    @Test
    fun o1_pastOrdersPaged() {
        show { OrdersAndHelpUi(navigator) }
        // "Get Help" only appears once the order rows have loaded, so it serves as the load
        // signal.
        waitForText("Get Help")
        compose.onNodeWithText("Order History").assertExists()

        // The assertion below holds only if the first row for this restaurant is the delivered
        // order with the highest jobId, so the list is expected to be newest first.
        compose.onAllNodesWithText("Burger Lab")[0].performClick()
        compose.waitForIdle()
        // single() also fails if the click navigated twice or not at all.
        assertEquals(OrderDetailsScreenUiDestination(latestDelivered.jobId).route, navigator.directions.single().route)
    }

    // The tall screen shows every order at once: the second page follows the first without repeats.
    @Test
    fun pastOrdersPagePastTheFirstPageWithoutRepeats() {
        // Assigned during the first composition and read only after the waits below, by which
        // point it is set.
        lateinit var orders: LazyPagingItems<List<PastOrderData>>
        show {
            OrdersAndHelpUi(navigator)
            // This handle is the one refreshed later. The reload count checks the requests that
            // this refresh causes.
            orders = koinViewModel<OrderAndHelpViewModel>().orderList.collectAsLazyPagingItems()
        }
        // Each order row carries one text in the DATE form, so counting matching nodes counts
        // rows.
        val dated = SemanticsMatcher("a delivery date") { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { DATE.matches(it.text) }
        }
        compose.waitUntil(10_000) { compose.onAllNodes(dated).fetchSemanticsNodes().size > 10 }

        // Takes the first date text in each row. An equal count means every server order is shown,
        // and an equal set size means none is shown twice, which requires every order to have a
        // distinct delivery time.
        val shown = compose.onAllNodes(dated).fetchSemanticsNodes()
            .map { node -> node.config[SemanticsProperties.Text].first { DATE.matches(it.text) }.text }
        assertEquals(aliOrders.size, shown.size)
        assertEquals(shown.size, shown.toSet().size)

        // Refreshed at the end of the list (an order gone meanwhile): the last page, then the one before it
        YeloReplacementServer.state.orders.remove(latestDelivered)
        // A lambda, so each call recounts the server's request log for the past-orders path.
        val loads = { YeloReplacementServer.state.requests.count { it == "/order/past_orders" } }
        val before = loads()
        orders.refresh()
        // Waits until the row count drops to the new, smaller server total.
        compose.waitUntil(10_000) { compose.onAllNodes(dated).fetchSemanticsNodes().size == aliOrders.size }
        // Any other count fails, for example a reload that starts again from page one.
        assertEquals(2, loads() - before)
    }

    @Test
    fun o2_getHelpOnAPastOrderOpensIntercom() {
        show { OrdersAndHelpUi(navigator) }
        waitForText("Get Help")

        compose.onAllNodesWithText("Get Help")[0].performClick()
        compose.waitForIdle()
        // The messenger shadow counts presentations, and exactly one is expected from a single
        // click.
        assertEquals(1, ShadowIntercom.messengerPresented)
    }

    // A screen shorter than the details: Review stays on it
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun o3_orderDetailsFromTheServerAndReview() {
        // Captured before the screen opens, so every assertion below checks the same record.
        val order = latestDelivered
        show { OrderDetailsScreenUi(navigator, order.jobId) }
        // A product name appears only after the details have arrived from the server, so it marks
        // the end of loading.
        waitForText("Classic Beef Burger")

        compose.onNodeWithText("Order#${order.jobId}").assertExists()
        compose.onNodeWithText("Delivered By").assertExists()
        // The rider is found through the order's riderIndex into the server's rider list.
        compose.onNodeWithText(YeloReplacementServer.state.riders[order.riderIndex].name).assertExists()
        compose.onNodeWithText("Delivered").assertExists()
        compose.onNodeWithText("Cash").assertExists()
        // The expected total joins the prefix and the total's own string form with no space
        // between them.
        compose.onNodeWithText("PKR${order.bill.total}").assertExists()

        compose.onNodeWithText("Review").assertIsDisplayed().performClick()
        compose.waitForIdle()
        assertEquals(OrderRatingScreenUiDestination.route, navigator.directions.single().route)
        // Opening the rating screen from here stores the order in pastOrderData, which is where
        // the rating screen reads it from; openRating fills the same field directly.
        assertEquals(order.jobId, koin.get<IUserRepository>().pastOrderData.single().jobId)
    }

    @Test
    fun o4_rateAPastOrder() {
        val order = openRating()
        // Index 3 is the fourth delivery star, giving 4. Index 9 is the fifth food star (5 + 4),
        // giving 5.
        stars()[3].performClick()
        stars()[9].performClick()
        compose.onNodeWithText("On time").performClick()
        compose.onNodeWithText("Tasty").performClick()
        compose.onNodeWithText("Classic Beef Burger").performClick()
        // The comment goes into the second node that accepts text input.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Hot and fresh")
        // The assertions read fields of the server's own record, which the server updates when the
        // rating is posted.
        submit()

        assertEquals(4, order.deliveryRating)
        assertEquals(5, order.foodRating)
        assertEquals("Hot and fresh", order.comment)
    }

    @Test
    fun ratingWithoutADeliveryRatingIsSubmitted() {
        val order = openRating()
        // Index 7 is the third food star (5 + 2), giving a food rating of 3. The delivery row is
        // left untouched.
        stars()[7].performClick()
        submit()

        assertEquals(3, order.foodRating)
        // An untouched delivery row is submitted as 0, while skipping the screen altogether leaves
        // the field null.
        assertEquals(0, order.deliveryRating)
    }

    @Test
    fun ratingWithoutQuestionsFromTheServerIsSubmitted() {
        // With both question lists empty the food question text never appears, so the wait uses
        // "Submit" instead.
        YeloReplacementServer.setQuestionsAndTags("""{"rating_data": {"questions": {"delivery": [], "food": []}}}""")
        val order = openRating(until = "Submit")
        stars()[3].performClick()
        stars()[9].performClick()
        submit()

        assertEquals(4, order.deliveryRating)
        assertEquals(5, order.foodRating)
    }

    @Test
    fun o4_skippingTheRatingLeavesWithoutAReview() {
        val order = openRating()
        compose.onNodeWithContentDescription("back").performClick()
        // Waits for the screen to pop itself. The null ratings then show that nothing was posted.
        compose.waitUntil(5_000) { navigator.pops == 1 }

        assertEquals(null, order.deliveryRating)
        assertEquals(null, order.foodRating)
    }

    @Test
    fun o5_trackTheUpcomingOrder() {
        // Set before the order is placed through the app's own use case, so the new order's jobId
        // comes from the response rather than from test data.
        koin.get<IUserRepository>().selectedAddress = SavedLocation(address = "12 Main Boulevard", latitude = "31.5204", longitude = "74.3587")
        val placed = runBlocking {
            // first { it !is Result.Loading } skips the loading emission and takes the outcome.
            koin.get<PlaceOrderUseCase>()(PlaceOrderRequest(products = listOf(Products(productId = 411, quantity = 1)), paymentMethod = 8)
                .apply { userId = 2002 }).first { it !is Result.Loading }
        }
        // The cast fails the test if the order was not placed.
        val jobId = ((placed as Result.Success).data as Task).orderID!!
        // The status is set before the screen opens, so its first load already sees it.
        YeloReplacementServer.setOrderStatus(jobId, 12)
        // The rider is looked up from the order the server holds for this jobId; single fails if
        // that jobId is not held exactly once.
        val rider = YeloReplacementServer.state.riders[YeloReplacementServer.state.orders.single { it.jobId == jobId }.riderIndex]

        show { UpcomingOrderScreenUi(navigator) }
        waitForText(rider.name)

        compose.onNodeWithText("Burger Lab").assertExists()
        compose.onNodeWithText("Your order is on its way").assertExists()
        compose.onNodeWithText(rider.phone).assertExists()
        // Searches the activity's view tree for WebViews and expects exactly one, the tracking
        // map.
        val tracking = compose.activity.window.decorView.webViews().single()
        // Only the path suffix is checked, so the host the page loads from does not matter.
        assertTrue(shadowOf(tracking).lastLoadedUrl.endsWith("/track/hash-$jobId"))
    }

    /**
     * KoinAndroidContext makes the Koin lookups inside the screens, such as koinViewModel, resolve
     * from the app's Koin context.
     */
    private fun show(content: @Composable () -> Unit) = compose.setContent { KoinAndroidContext { content() } }

    /**
     * Text matching is exact, and the wait fails after ten seconds if no node with this text
     * appears.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** The latest delivered order kept as its details screen keeps it, and its rating screen open (showing [until]). */
    private fun openRating(until: String = "How was the food?"): OrderRecord {
        val order = latestDelivered
        koin.get<IUserRepository>().pastOrderData = runBlocking {
            // The details use case is called as the details screen calls it, and only the outcome
            // after loading is kept.
            val details = koin.get<PastOrderDetailsUseCase>()(PastOrderDetailsRequest("ECOM", order.jobId, "1")).first { it !is Result.Loading }
            (details as Result.Success).data.data
        }
        show { OrderRatingScreenUi(navigator) }
        waitForText(until)
        return order
    }

    // The delivery row's five stars, then the food row's.
    private fun stars() = compose.onAllNodes(
        hasClickAction() and hasAnyAncestor(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))
    )

    /**
     * The rating screen pops once its submission is done, so waiting for the pop also waits for
     * the post to the server.
     */
    private fun submit() {
        compose.onNodeWithText("Submit").performClick()
        compose.waitUntil(5_000) { navigator.pops == 1 }
    }

    /**
     * Walks the view tree depth-first, collecting every WebView.
     */
    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    /** Logs Ali in as the OTP screen does: OTP sent, the server's OTP verified, the user fetched and kept, chat support told. */
    private fun logIn() = runBlocking {
        // Sending the OTP is what makes the server record one for this phone.
        koin.get<SendOtpUseCase>()(LoginOtpParams(phone)).first { it !is Result.Loading }
        // Reads the OTP the server issued; !! fails the test if none was recorded.
        val otp = YeloReplacementServer.lastOtp(phone)!!
        val verified = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest(phone, otp, 1)).first { it !is Result.Loading }
        val token = (verified as Result.Success).data.data?.accessToken
        // The verified token is used as both the app access token and the access token.
        val login = koin.get<LoginViaAccessTokenUseCase>()(LoginViaAccessTokenRequest().apply {
            appAccessToken = token
            accessToken = token
        }).first { it !is Result.Loading }
        // Stores the logged-in user in the session, where the screens read it.
        koin.get<IUserRepository>().setCurrentUser((login as Result.Success).data.user!!)
        // Registers the signed-in user with chat support, as the OTP screen does after login.
        koin.get<LoginAuthorisedUserSupportUseCase>()().first { it !is Result.Loading }
    }

    /**
     * Records the targets of both navigate overloads that take a Direction and ignores the ones
     * that take a route string. navigateUp and every popBackStack overload add to pops and return
     * true, and clearBackStack always returns false.
     */
    private class RecordingNavigator : DestinationsNavigator {
        val directions = mutableListOf<Direction>()
        var pops = 0

        override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
            directions += direction
        }

        override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) = Unit
        override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
            directions += direction
        }

        override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) = Unit
        override fun navigateUp(): Boolean = popBackStack()
        override fun popBackStack(): Boolean {
            pops++
            return true
        }

        override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean) = popBackStack()
        override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean) = popBackStack()
        override fun clearBackStack(route: Route) = false
        override fun clearBackStack(route: String) = false
    }

    private companion object {
        /**
         * Matches texts such as "05 Mar 2024, 02:30 PM", the same form DateUtils.parseDateAs
         * produces.
         */
        val DATE = Regex("""\d{2} \w{3} \d{4}, \d{2}:\d{2} [AP]M""")
    }
}
