/*
 * Exercises the checkout screen end to end. Each test signs a user in through the app's own OTP
 * and token use cases from Koin and fills the cart the way a restaurant's catalogue does. It then
 * hosts the checkout in a small navigation graph and drives it with Compose test actions. Routes
 * that lead out of checkout become placeholder destinations that only print their route, so
 * leaving checkout is detected by waiting for that text. Results are read back from the
 * replacement server's recorded orders, the cart repository and the CheckoutVM held by the
 * checkout's back-stack entry. Most tests call signIn, addToCart and openCheckout in that order,
 * so the user, address and cart are stored before the screen is composed.
 */
package com.zenravel.customer.android.presentation.ui.checkout

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.filterToOne
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.NavHostController
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PhoneTextFieldBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PromoBottomSheetUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.ScheduledOrderUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.UpcomingOrderScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.WebviewScreenDestination
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.mappers.bytepro.ByteProReward
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.enums.PaymentType
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledOrderResponse
import com.zenravel.customer.domain.models.response.scheduledorder.ScheduledTimeSlots
import com.zenravel.customer.domain.models.response.scheduledorder.Slot
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.usecase.GetByteProRewardsUsecase
import com.zenravel.customer.domain.usecase.GetSavedLocationsUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.UpcomingOrderUseCase
import com.zenravel.customer.domain.usecase.UpsertByteProPackageToCartUsecase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.compose.KoinAndroidContext
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.ByteTestRunner
import stubs.withRemoteConfig
import stubs.server.CANCELLED
import stubs.server.ORDERED
import stubs.server.YeloReplacementServer
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executors

/** Checkout jobs K1–K8 through the app's Koin, the checkout screens and the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w360dp-h1800dp") // the whole checkout list on one screen
class CheckoutJobsTest {

    @get:Rule
    val compose = createComposeRule()

    /**
     * Assigned inside openCheckout's composition. Reading it earlier throws, so checkoutVM, the
     * navigation checks and the second half of k4 only work after openCheckout.
     */
    private lateinit var navController: NavHostController
    /**
     * The composition's host view. k7 walks its root view tree to find the WebView the payment
     * page is loaded into.
     */
    private lateinit var hostView: View
    /**
     * A getter, so each use asks the global Koin context afresh instead of holding one captured
     * when the instance was built.
     */
    private val koin get() = GlobalContext.get()

    /**
     * Read when the instance is built, before setUp replaces it, so tearDown restores the zone the
     * JVM started with.
     */
    private val deviceTimeZone = TimeZone.getDefault()

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Karachi")) // the marketplace's, whose day the slots fill
        // Robolectric's default network lacks the INTERNET capability the screens check
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // The capabilities are attached to whichever network Robolectric reports as active.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    @After
    fun tearDown() = TimeZone.setDefault(deviceTimeZone)

    @Test
    fun k1_cartAndBillBreakdownFromTheServer() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        // 900 food + 99 delivery + 144 GST, all paid from Ali's 1,500 wallet
        listOf("PKR 99", "PKR 144", "- PKR 1,143", "PKR 0").forEach { compose.onNodeWithText(it).assertExists() }
        compose.onNodeWithText("Chicken Biryani").assertExists()

        compose.onNodeWithContentDescription("Add Chicken Biryani").performClick()
        waitForText("PKR 1,350")
        compose.onNodeWithText("PKR 165").assertExists()

        // Three removals take the quantity from three to zero. The idle wait between taps lets
        // each update settle, and the last removal raises the clear-cart prompt.
        repeat(3) {
            compose.onNodeWithContentDescription("Remove Chicken Biryani").performClick()
            compose.waitForIdle()
        }
        waitForText("Do you want to clear your cart?")
        compose.onNodeWithText("Yes").performClick()
        // Confirming the prompt leaves checkout for the home placeholder, and the repository's
        // cart must then be empty.
        waitForText(elsewhere(HomeScreenUiDestination.route))
        assertTrue(runBlocking { koin.get<ICheckoutRepository>().getCartData() }.isEmpty())
    }

    @Test
    fun k2_deliveryAddressAndContactPhone() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        compose.onNodeWithText("22 Hali Road, Gulberg II, Lahore").assertExists()
        // The edit control is the button whose sibling shows the phone number. The number entered
        // in the sheet must then appear on checkout.
        editButtonBeside("+92 3001234567").performClick()
        waitForText("Enter the phone number")
        compose.onNode(hasSetTextAction()).performTextReplacement("3331234567")
        compose.onNodeWithText("Confirm").performClick()
        waitForText("3331234567")

        editButtonBeside("22 Hali Road, Gulberg II, Lahore").performClick()
        // Editing the address navigates out of checkout, which is seen through the address
        // placeholder's text.
        waitForText(elsewhere(AddressScreenDestination.route))
    }

    @Test
    fun k3_applyAndRemoveAPromo() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        compose.onNodeWithText("Apply promo / referral code").performClick()
        // The wait for a code this restaurant offers shows the promo sheet has loaded, so the
        // absence check below cannot pass on an empty sheet.
        waitForText("BYTE10")
        compose.onNodeWithText("PIZZA150").assertDoesNotExist() // another restaurant's promo
        compose.onNodeWithText("BYTE10").performClick()

        // Deleting the promo must remove the discount line and bring back the entry row.
        waitForText("- PKR 90") // 10% of 900
        compose.onNodeWithText("Delete").performClick()
        waitUntilGone("- PKR 90")
        compose.onNodeWithText("Apply promo / referral code").assertExists()
    }

    @Test
    fun k4_scheduleTheOrderForATimeSlot() {
        val now = java.util.Calendar.getInstance()
        // Skipped from 23:00 on, when the next whole hour would fall on the following day.
        assumeTrue("no slot left today", now.get(java.util.Calendar.HOUR_OF_DAY) < 23)
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        compose.onNode(isToggleable() and besides("Select time slot")).performClick()
        // A normal user's slot is the next whole hour. At 14:20 this is 15:00, labelled "03:00 PM"
        // by the format below.
        val nextHour = (now.clone() as java.util.Calendar).apply {
            add(java.util.Calendar.HOUR_OF_DAY, 1); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }.time
        val label = SimpleDateFormat("hh:mm a", Locale.US).format(nextHour)
        waitForText(label)
        compose.onNodeWithText(label).performClick()
        waitUntilGone("Select time slot", count = 2)

        swipeToOrder()
        waitForText(elsewhere(UpcomingOrderScreenUiDestination.route))
        val order = YeloReplacementServer.state.orders.last()
        // The server stores the scheduled time as a UTC string with milliseconds, so the expected
        // hour is formatted the same way.
        assertEquals(utc(nextHour), order.scheduledFor)

        // A business user's sheet: each slot counts down to its cut-off (30 min before it starts); the first one left is chosen
        val businessSlot = java.util.Calendar.getInstance().apply {
            // Adding 90 minutes and dropping to the whole hour gives the first hourly slot whose
            // 30-minute cut-off is still ahead. At 14:20 it is 15:00 (cut-off 14:30). At 14:40 it
            // is 16:00, because 15:00's cut-off passed at 14:30.
            add(java.util.Calendar.MINUTE, 90); set(java.util.Calendar.MINUTE, 0); set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
        }
        // Late in the evening that slot lands on the next day, so the business half is skipped.
        assumeTrue("no business slot left today", businessSlot.get(java.util.Calendar.DATE) == now.get(java.util.Calendar.DATE))
        // off the main thread: the checkout's own DataStore writes (the cleared cart) finish there meanwhile
        val businessUser = Executors.newSingleThreadExecutor().submit {
            signIn(SARA)
            koin.get<IUserRepository>().saveBusinessAccountModeActiveStatus(true)
            addToCart(MARGARITA, quantity = 2)
        }
        // Running compose.waitForIdle inside the condition keeps the main thread working while the
        // worker runs. get then rethrows any exception the worker raised, wrapped in an
        // ExecutionException.
        compose.waitUntil(TIMEOUT) { compose.waitForIdle(); businessUser.isDone }
        businessUser.get()
        // The graph is still composed from the first half, and setContent may only be called once
        // per test, so the second user reaches checkout by navigating to it again.
        compose.runOnIdle { navController.navigate(CheckoutScreenDestination.route) }
        waitForText("Business Wallet Deduction")
        compose.onNode(isToggleable() and besides("Select time slot")).performClick()
        val hours = SimpleDateFormat("HH:mm", Locale.US)
        // Business slots are labelled as a 24-hour one-hour range, for example "15:00-16:00".
        val businessLabel = hours.format(businessSlot.time) + "-" + hours.format(Date(businessSlot.timeInMillis + 3_600_000))
        waitForText(businessLabel)
        compose.onNodeWithText("Ends in").assertExists()
        // No offered slot may show a countdown that has run out.
        compose.onAllNodesWithText("00:00:00").assertCountEquals(0)
        compose.onNodeWithText(businessLabel).performClick()
        waitUntilGone("Select time slot", count = 2)

        // The count taken before swiping lets the wait detect the new business order.
        // orders.last() alone would still return the first half's order.
        val placed = YeloReplacementServer.state.orders.size
        swipeToOrder()
        compose.waitUntil(TIMEOUT) { YeloReplacementServer.state.orders.size > placed }
        val businessOrder = YeloReplacementServer.state.orders.last()
        assertEquals(utc(businessSlot.time), businessOrder.scheduledFor)
        // The whole bill must come out of the business wallet. The delta of 0.0 demands exact
        // equality.
        assertEquals(businessOrder.bill.total, businessOrder.bill.businessWalletDeduction, 0.0)
    }

    @Test
    fun k5_paymentMethodCashCardOrWallet() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()
        // Taken after the screen is up, so it is the instance the checkout screen uses.
        val vm = checkoutVM()
        assertEquals(PaymentType.WALLET, vm.getSelectedPaymentType().value) // the wallet covers the total

        // This is the toggle whose sibling is the wallet label. Switching it off makes the full
        // 1,143 payable and moves the method to cash.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Use Byte wallet (PKR 1,500)"))).performClick()
        waitForText("PKR 1,143")
        assertEquals(PaymentType.CASH, vm.getSelectedPaymentType().value)

        compose.onNodeWithText("Card").performClick()
        // The selection reaches the view model asynchronously, so the test waits for CARD before
        // checking that the row's selectable child is selected.
        compose.waitUntil(TIMEOUT) { vm.getSelectedPaymentType().value == PaymentType.CARD }
        compose.onNodeWithText("Card").onChildren().filterToOne(isSelectable()).assertIsSelected()
    }

    @Test
    fun k6_placeTheOrderBySwiping() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        swipeToOrder()
        waitForText(elsewhere(UpcomingOrderScreenUiDestination.route))

        val order = YeloReplacementServer.state.orders.last()
        assertEquals(ORDERED, order.status)
        // Reads the first successful result of the upcoming-orders use case, with the arguments as
        // given. The placed order's jobId must be among the flattened groups.
        val upcoming = runBlocking {
            koin.get<UpcomingOrderUseCase>()(1, 0, 0).first { it is Result.Success } as Result.Success
        }
        assertTrue(upcoming.data.data.flatten().any { it.jobId == order.jobId })
        // The cart may be emptied later than the navigation happens, so it is polled.
        compose.waitUntil(TIMEOUT) { runBlocking { koin.get<ICheckoutRepository>().getCartData() }.isEmpty() }
    }

    @Test
    fun k7_failedPayProPaymentIsCheckedAndCancelled() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()
        // With the wallet off and card chosen, the order needs an online payment and the swipe
        // leads to the web view.
        compose.onNode(isToggleable() and hasAnySibling(hasText("Use Byte wallet (PKR 1,500)"))).performClick()
        waitForText("PKR 1,143")
        compose.onNodeWithText("Card").performClick()
        compose.waitUntil(TIMEOUT) { checkoutVM().getSelectedPaymentType().value == PaymentType.CARD }

        swipeToOrder()
        compose.waitUntil(TIMEOUT) { navController.currentDestination?.route == WebviewScreenDestination.route }
        // runOnIdle runs on the main thread once Compose is idle, where the view tree can be
        // walked. The !! fails the test if no WebView is found.
        val webView = compose.runOnIdle { findWebView(hostView.rootView)!! }
        // Robolectric's WebView renders nothing, so the URL it was asked to load is read from its
        // shadow.
        val payLink = shadowOf(webView).lastLoadedUrl
        val order = YeloReplacementServer.state.orders.last()
        assertTrue(payLink.endsWith("/paypro/pay/${order.jobId}"))

        // The payment page: the customer cancels, the page goes on to its callback
        val cancel = Regex("href=\"([^\"]*)\">Cancel<").find(URL(payLink).readText())!!.groupValues[1]
        // Requesting the cancel link does what the page's button would do. The response body is
        // not used.
        URL(cancel).readText()
        // Since no page really loads, the app's WebViewClient is told by hand that the page
        // finished at the callback URL. The test then expects that callback to lead to the order's
        // cancellation.
        compose.runOnIdle { webView.webViewClient.onPageFinished(webView, cancel) }

        compose.waitUntil(TIMEOUT) { YeloReplacementServer.state.orders.last().status == CANCELLED }
        assertEquals("Payment status is FAILED", YeloReplacementServer.state.orders.last().cancelReason)
        waitForText("Order Now")
        // After the failure the swipe control is back in its default state, with "Order Now" shown
        // again.
        assertEquals(ConfirmationState.Default, checkoutVM().getSwipeableState().value)
    }

    @Test
    fun k8_byteProPlanInTheCartCanBeRemoved() {
        signIn(ALI)
        addToCart(BIRYANI, quantity = 2)
        runBlocking {
            // The cast assumes the first success carries a list of plans.
            val plans = koin.get<GetByteProRewardsUsecase>()().first { it is Result.Success } as Result.Success<List<ByteProReward>>
            // The monthly plan is put in the cart before checkout opens, so the screen loads with
            // it.
            koin.get<UpsertByteProPackageToCartUsecase>()(plans.data.first { it.rewardName == "Byte Pro Monthly" }).first()
        }
        openCheckout()

        compose.onAllNodesWithText("Byte Pro Monthly").assertCountEquals(2) // the plan's card and its fee in the summary
        compose.onNodeWithText("- PKR 1,343").assertExists() // 900 + 144 GST + 299 plan, delivery free with the plan

        compose.onNodeWithText("Delete").performClick()
        // Deleting removes both occurrences. The total goes from 1,343 − 299 = 1,044, plus the 99
        // delivery charge that returns without the plan, to 1,143.
        waitUntilGone("Byte Pro Monthly")
        waitForText("- PKR 1,143")
    }

    @Test
    fun rules_cardDisabledByConfigAndMinimumOrderRefusedByTheServer() {
        signIn(ALI)
        addToCart(MARGARITA, quantity = 1) // 250, under Biryani House's 500 minimum
        // The remote-config override wraps only the opening of the screen. The margarita is waited
        // for because it is the cart's only product.
        withRemoteConfig(mapOf("order_payments_configs" to CARD_DISABLED)) { openCheckout("Mint Margarita") }
        val vm = checkoutVM()

        compose.onNodeWithText("Card").performClick()
        // Choosing card under the disabled config shows the config's message and leaves the wallet
        // selected.
        waitForText("Card payments are paused")
        assertEquals(PaymentType.WALLET, vm.getSelectedPaymentType().value)

        swipeToOrder()
        // The server refuses the order with the minimum-order message, and the swipe control must
        // return to its default state.
        waitForText("Minimum order for Biryani House is Rs. 500")
        compose.waitUntil(TIMEOUT) { vm.getSwipeableState().value == ConfirmationState.Default }
        assertTrue(YeloReplacementServer.state.orders.none { it.vendorId == 3001 && it.status == ORDERED })
    }

    @Test
    fun rules_businessUserPaysFromTheBusinessWallet() {
        signIn(SARA)
        // Business mode is stored before the cart is filled and checkout opens, so the checkout
        // loads in business mode.
        koin.get<IUserRepository>().saveBusinessAccountModeActiveStatus(true)
        addToCart(BIRYANI, quantity = 2)
        openCheckout()

        compose.onNodeWithText("Business Wallet Deduction").assertExists()
        compose.onNodeWithText("Use business wallet").assertExists()
        assertEquals(PaymentType.WALLET, checkoutVM().getSelectedPaymentType().value)
    }

    @Test
    fun rules_slotsLeftToday_businessOnesAfterTheCutOff() {
        val now = System.currentTimeMillis()
        // Skipped when now falls in the last hour of the day, where "later" (45 minutes on) could
        // land on the next day.
        assumeTrue("slots cross midnight", SimpleDateFormat("HH", Locale.US).format(Date(now + 3_600_000)) != "00")
        // No screen is opened. The view model comes straight from Koin, and its slot response is
        // set by hand with a 30-minute cut-off.
        val vm = koin.get<CheckoutVM>()
        vm._scheduledSlotList.value = ScheduledOrderResponse(ScheduledTimeSlots(scheduleCutoffTime = 30))
        val past = utc(Date(now - 10 * 60_000))
        val soon = utc(Date(now + 10 * 60_000))
        val later = utc(Date(now + 45 * 60_000))

        // Normal users keep every slot not yet past, in time order. From later, past and soon,
        // only soon (10 minutes ahead) and later (45 minutes ahead) remain.
        assertEquals(listOf(soon, later), vm.getNormalUserAvailableTimeSlots(listOf(later, past, soon).map { Slot(date = it) }).map { it?.date })
        // Business users also lose slots inside the cut-off. Soon starts in 10 minutes, within the
        // 30, so only later is left.
        assertEquals(listOf(later), vm.getAvailableTimeSlots(listOf(later, past, soon).map { Slot(startTime = it) })?.map { it.startTime })
    }

    // --- the app's own ways in ---

    private fun signIn(phone: String) = runBlocking {
        // Sends the OTP, then reads the code the replacement server issued for this phone.
        koin.get<SendOtpUseCase>()(LoginOtpParams(phone)).first { it !is Result.Loading }
        val otp = YeloReplacementServer.lastOtp(phone)!!
        // Each call is awaited to its first non-loading emission. The casts and !! fail the test
        // if a step does not succeed.
        val verified = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest(phone, otp, 1)).first { it !is Result.Loading }
        val token = (verified as Result.Success).data.data!!.accessToken!!
        val users = koin.get<IUserRepository>()
        // The token is stored before the token login and the saved-location fetch that follow.
        users.saveAccessToken(token)
        val login = koin.get<LoginViaAccessTokenUseCase>()(LoginViaAccessTokenRequest().apply {
            appAccessToken = token
            accessToken = token
        }).first { it !is Result.Loading }
        // The logged-in user and its first saved location become the stored user and the selected
        // address.
        users.saveUserData((login as Result.Success).data.user!!)
        val saved = koin.get<GetSavedLocationsUseCase>()().first { it !is Result.Loading } as Result.Success
        users.selectedAddress = saved.data.data.savedLocations.first()
    }

    // As the restaurant's catalogue does: the restaurant is selected, its product goes to the cart
    private fun addToCart(product: Cart, quantity: Int) = runBlocking {
        // The product's restaurant is selected before the product is added, as the catalogue does.
        // Two BIRYANI make 900.
        koin.get<IUserRepository>().setSelectedRestaurant(StoreFrontData(storefrontUserId = product.storeFrontId, storeName = product.storeFrontName))
        koin.get<AddToCartUseCase>()(product.copy(quantity = quantity))
    }

    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    private fun openCheckout(product: String = "Chicken Biryani") {
        // A compose test rule accepts setContent only once per test, so each test opens checkout a
        // single time.
        compose.setContent {
            KoinAndroidContext {
                // Kept for k7, which searches the view tree from here.
                hostView = LocalView.current
                val bottomSheetNavigator = rememberBottomSheetNavigator()
                navController = rememberAnimatedNavController()
                // The bottom-sheet navigator must be registered on the controller before the host
                // builds the graph. Sheet destinations then open inside the ModalBottomSheetLayout
                // below.
                navController.navigatorProvider += bottomSheetNavigator
                ModalBottomSheetLayout(bottomSheetNavigator = bottomSheetNavigator) {
                    DestinationsNavHost(navGraph = graph, engine = rememberAnimatedNavHostEngine(), navController = navController)
                }
            }
        }
        // The product's name showing means the cart has loaded on the screen.
        waitForText(product)
    }

    private fun checkoutVM(): CheckoutVM = compose.runOnIdle {
        // View models are scoped to their back-stack entry, so this returns the instance the
        // checkout screen already holds.
        ViewModelProvider(navController.getBackStackEntry(CheckoutScreenDestination.route))[CheckoutVM::class.java]
    }

    private fun swipeToOrder() {
        // as a user does: once the loader's dialog has gone
        compose.waitUntil(TIMEOUT) { compose.onAllNodes(isRoot()).fetchSemanticsNodes().size == 1 }
        // Only the button's vertical centre is used. The swipe crosses the root from 9% to 98% of
        // its width in 400 ms.
        val button = compose.onNodeWithText("Order Now").fetchSemanticsNode().boundsInRoot
        compose.onRoot().performTouchInput {
            swipe(Offset(width * 0.09f, button.center.y), Offset(width * 0.98f, button.center.y), durationMillis = 400)
        }
    }

    private fun editButtonBeside(text: String): SemanticsNodeInteraction =
        compose.onNode(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and besides(text))

    /**
     * Matches nodes that have a sibling showing this text.
     */
    private fun besides(text: String) = hasAnySibling(hasText(text))

    /**
     * Waits up to TIMEOUT for at least one node showing the text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * With a count of 2, this passes once at most one node shows the text.
     */
    private fun waitUntilGone(text: String, count: Int = 1) =
        compose.waitUntil(TIMEOUT) { compose.onAllNodesWithText(text).fetchSemanticsNodes().size < count }

    /**
     * A depth-first search that returns the first WebView found, or null.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Formats in UTC with milliseconds and a literal Z, the form in which the server's scheduled
     * times and the slots are compared.
     */
    private fun utc(date: Date) = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    /** Other areas' screens, as routes only: checkout's navigation to them is what is checked. */
    private class Elsewhere(override val route: String) : DirectionDestinationSpec {
        // The base route equals the route because these destinations take no arguments.
        override val baseRoute = route

        @Composable
        override fun DestinationScope<Unit>.Content() = Text(elsewhere(route))
    }

    companion object {
        /**
         * Fifteen seconds for every wait in this class.
         */
        private const val TIMEOUT = 15_000L
        private const val ALI = "+92 3001234567"
        private const val SARA = "+92 3217654321"
        /**
         * A remote-config value that switches card payment off and supplies the message shown.
         */
        private const val CARD_DISABLED = """{"payment_by_card": {"is_enabled": false, "disabled_message": "Card payments are paused"}}"""
        /**
         * At 450 each, two make 900, above the 500 minimum. The margarita copy keeps the same
         * restaurant and minimum.
         */
        private val BIRYANI = Cart(productId = 401, productName = "Chicken Biryani", totalPrice = 450.0, unitPrice = 450.0,
            storeFrontId = 2001, storeFrontName = "Biryani House", minimumOrderValue = 500)
        private val MARGARITA = BIRYANI.copy(productId = 403, productName = "Mint Margarita", totalPrice = 250.0, unitPrice = 250.0)

        private fun elsewhere(route: String) = "elsewhere: $route"

        /**
         * Starts at checkout and keeps the real destinations checkout opens within itself. The
         * three outside routes become Elsewhere entries, and associateBy keys every entry by its
         * route.
         */
        private val graph = object : NavGraphSpec {
            override val route = "checkout_test"
            override val startRoute = CheckoutScreenDestination
            override val destinationsByRoute = (listOf(
                CheckoutScreenDestination, PromoBottomSheetUiDestination, ScheduledOrderUiDestination, WebviewScreenDestination,
                PhoneTextFieldBottomSheetUiDestination, CustomAlertBottomSheetDestination,
            ) + listOf(HomeScreenUiDestination.route, UpcomingOrderScreenUiDestination.route, AddressScreenDestination.route)
                .map(::Elsewhere)).associateBy { it.route }
        }
    }
}
