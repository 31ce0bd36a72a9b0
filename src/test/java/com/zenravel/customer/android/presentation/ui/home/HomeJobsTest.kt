/*
 * Runs the home screen in a launched HomeActivity under Robolectric, logged in before launch and
 * served by the replacement server. launch logs the user in, makes Koin's Compose lookups use this
 * test's Koin, grants location permissions, runs any per-test setup and only then starts the
 * activity. Tests act through semantics actions and wait with their own loop, which advances the
 * main looper in 100 ms steps and lets Compose go idle. OfflineGeocoder is a Robolectric shadow
 * that one test installs so every address lookup fails.
 */
package com.zenravel.customer.android.presentation.ui.home

import android.Manifest
import android.app.Application
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.zenravel.customer.android.presentation.ui.account.logInAs
import com.zenravel.customer.android.presentation.ui.koinComposeUsesThisTestsKoin
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.models.requestdtos.PlaceOrderRequest
import com.zenravel.customer.data.remote.microservices.models.responsedtos.checkout.billbreakdown.Products
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.favourite.FavouriteProduct
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.chatsupport.LoginAuthorisedUserSupportUseCase
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.domain.usecase.checkout.PlaceOrderUseCase
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import stubs.ByteTestRunner
import stubs.server.YeloReplacementServer
import stubs.shadows.ShadowGeocoderStandIn
import stubs.shadows.ShadowIntercom

/** Home (JOBS.md H1–H9, N1) in the real HomeActivity, logged in through the app's use cases, against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [ShadowGeocoderStandIn::class])
class HomeJobsTest {

    /**
     * The empty rule composes nothing itself. It attaches to the activity that ActivityScenario
     * starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Only set by launch, hence the isInitialized check in close for tests that fail before
     * launching.
     */
    private lateinit var scenario: ActivityScenario<HomeActivity>
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each use resolves the repository from the global Koin context afresh.
     */
    private val users: IUserRepository get() = GlobalContext.get().get()

    @After
    fun close() {
        if (::scenario.isInitialized) scenario.close()
    }

    @Test
    fun h1_browseRestaurantsForTheDeliveryAddress() {
        // a user without form settings
        launch { users.saveUserData(users.getUserData().copy(formSettings = emptyList())) }
        // see waits for the list. The checks that follow assert at once, since it has loaded.
        see("Chai Corner")
        listOf("Deliver to", "Restaurants", "Biryani House", "4.5", "35-55 mins", "Burger Lab", "30-45 mins", "Closed").forEach(::shown)
        // Burger Lab delivers free; Pizza Point and Sushi Bay serve DHA only
        assertEquals(1, compose.onAllNodes(hasText("Free delivery")).fetchSemanticsNodes().size)
        gone("Pizza Point")
        // The first Info icon opens the restaurant's opening hours.
        compose.onAllNodes(hasContentDescription("Info"))[0].click()
        see("Open daily 11:00 AM to 11:00 PM")
    }

    @Test
    fun h1_byteProMembersSeeTheirCashbackOnEveryRestaurant() {
        launch {
            // The server's user gets plan 703 starting now. The token login is repeated so the
            // stored user data carries the plan before the activity starts.
            YeloReplacementServer.state.userByPhone(ALI)!!.apply { activePlanId = 703; planPurchasedAt = Instant.now().toString() }
            runBlocking {
                val token = users.getAccessToken()
                val login = LoginViaAccessTokenRequest().apply { accessToken = token; appAccessToken = token }
                users.saveUserData((GlobalContext.get().get<LoginViaAccessTokenUseCase>()(login).first { it !is Result.Loading } as Result.Success).data.user!!)
            }
        }
        see("Chai Corner")
        // Exactly three restaurants must show the cashback line.
        assertEquals(3, compose.onAllNodes(hasText("Earn up to 5% cashback")).fetchSemanticsNodes().size)
    }

    @Test
    fun h1_outsideTheServedAreasTheNoticeLeadsToTheAddresses() {
        // A GPS fix is simulated before launch. At these coordinates home shows the out-of-area
        // notice instead of restaurants.
        launch { shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location(31.4676, 74.2655)) }
        see("We don't deliver to this location yet", substring = true)
        gone("Restaurants")
        // The clickable node with this text leads to the saved addresses.
        node(hasText("Select Location") and hasClickAction()).click()
        see("22 Hali Road, Gulberg II, Lahore")
    }

    @Test
    fun h2_switchDeliveryAndPickup() {
        launch()
        see("Chai Corner")
        // Substring matching plus a click action finds the mode switch, whose text holds more than
        // this word.
        node(hasText("Pickup", substring = true) and hasClickAction()).click()
        see("Byte Kitchen Gulberg")
        node(hasText("Byte Kitchen Gulberg")).click()
        see("Pickup from")
        see("Burger Lab")
        // Chai Corner has no self pickup; delivery charges don't apply
        gone("Chai Corner")
        gone("Free delivery")
        // The pickup choice is persisted in the user repository.
        assertEquals(true, users.getIsPickupModeSelected())

        node(hasText("Delivery", substring = true) and hasClickAction()).click()
        see("Chai Corner")
        shown("Deliver to")
    }

    @Test
    fun h2_aChosenDeliveryAddressOutlastsAPickup() {
        // The property is cleared for this test and restored in finally, whatever the outcome.
        val deviceLocation = System.clearProperty("device.location")
        try {
            // Work, chosen after the clear-cart alert; the device has no fix yet
            launch { users.selectedAddress = SavedLocation(address = "5 Phase 5 Commercial, DHA, Lahore", latitude = "31.469", longitude = "74.406", name = "Work", isGeofenceChanged = true) }
            see("Sushi Bay")
            node(hasText("Pickup", substring = true) and hasClickAction()).click()
            see("Byte Kitchen Gulberg")
            node(hasText("Byte Kitchen Gulberg")).click()
            see("Pickup from")
            // the device's first fix comes while pickup is on
            shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(location(31.5204, 74.3587))
            // One and a half seconds of real time, with the looper running, lets the fix be
            // handled while pickup is on.
            pass(1_500)

            node(hasText("Delivery", substring = true) and hasClickAction()).click()
            // Back in delivery mode, the top bar must still show the chosen Work address, not the
            // later device fix.
            waitUntil { compose.onAllNodes(hasText("Deliver to") and hasText("5 Phase 5 Commercial, DHA, Lahore")).fetchSemanticsNodes().isNotEmpty() }
            see("Sushi Bay")
        } finally {
            System.setProperty("device.location", deviceLocation)
        }
    }

    @Test
    fun h3_deliveryAddressInTheTopBar_currentLocationOrAChosenOne() {
        launch()
        // The first address in the top bar comes from the current location.
        see("MM Alam Road, Gulberg III, Lahore")
        node(hasText("Deliver to")).click()
        see("22 Hali Road, Gulberg II, Lahore")
        // The unmerged tree is searched, so the clickable row is found through a descendant's
        // text.
        compose.onNode(hasClickAction() and hasAnyDescendant(hasText("22 Hali Road", substring = true)), useUnmergedTree = true).click()
        waitUntil { compose.onAllNodes(hasText("Deliver to") and hasText("22 Hali Road, Gulberg II, Lahore")).fetchSemanticsNodes().isNotEmpty() }
        // Choosing the saved address stores its coordinates as the selected address.
        assertEquals(listOf("31.518", "74.347"), users.selectedAddress.let { listOf(it.latitude, it.longitude) })
        see("Chai Corner")
    }

    @Test
    @Config(shadows = [OfflineGeocoder::class])
    fun h3_withoutAnAddressLookupTheCurrentLocationStillListsItsRestaurants() {
        launch()
        see("Chai Corner")
    }

    @Test
    fun h4_promotionalBanners() {
        launch()
        see("Restaurants")
        // The pager is the node whose children include banner images.
        val pager = compose.onNode(hasAnyChild(hasContentDescription("Banner Image")))
        // Gulberg's three banners, a page every 3 s, then the first again (pages lie 500 apart on the pager's scroll range)
        val offsets = (1..4).map {
            pager.fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange].value()
                .also { compose.mainClock.advanceTimeBy(3_500); compose.waitForIdle() }
        }
        assertEquals(listOf(0f, 500f, 1000f, 0f), offsets)
    }

    @Test
    fun h5_toggleBusinessAccount_creditsAndDeliveryOnly() {
        launch(SARA)
        see("Chai Corner")
        // onNode requires exactly one toggleable node, here the business-account switch.
        node(isToggleable()).click()
        see("Business")
        // Sara's monthly allowance of 8 business orders (seed), none placed this month; shown at or under the threshold of 10
        see("8 orders remaining this month")
        shown("Business credits: PKR 5,000 this month")
        gone("Burger Lab")
        shown("Biryani House")
        // In business mode pickup is refused with a message. Toggling back brings the
        // personal-only restaurant back.
        node(hasText("Pickup", substring = true) and hasClickAction()).click()
        see("Pickup is only available for personal account orders.")
        node(isToggleable()).click()
        see("Burger Lab")
    }

    @Test
    fun h6_upcomingOrderBannerLeadsToTracking() {
        launch {
            users.selectedAddress = SavedLocation(address = "12 Main Boulevard", latitude = "31.5204", longitude = "74.3587")
            // Address and cart item are set before launch, so the cart bar shows from the start.
            addToCart(402, "Beef Biryani", 550.0)
        }
        see("1 item")
        gone("1 upcoming order")
        // an order placed from checkout (with cash) shows on Home when the user comes back to it
        node(hasText("1 item")).click()
        see("Order Now")
        runBlocking {
            // Places an order through the use case while checkout is open. Going back to home must
            // then show the upcoming-order banner.
            GlobalContext.get().get<PlaceOrderUseCase>()(PlaceOrderRequest(products = listOf(Products(productId = 411, quantity = 1)), paymentMethod = 8)
                .apply { userId = 2002 }).first { it !is Result.Loading }
        }
        back()
        see("1 upcoming order")
        node(hasText("1 upcoming order")).click()
        see("Order Tracking")
        shown("Burger Lab")
        shown("Your order is being prepared")
    }

    @Test
    fun h7_cartBarLeadsToCheckout_andClears() {
        launch { addToCart(402, "Beef Biryani", 550.0) }
        see("PKR 550")
        shown("1 item")
        // a product added in the restaurant's catalogue is on the bar back home
        node(hasText("Biryani House") and hasClickAction()).click()
        see("Mint Margarita")
        // The last matching node is clicked, since the name can match more than one clickable
        // node.
        compose.onAllNodes(hasText("Mint Margarita") and hasClickAction()).onLast().click()
        see("Add")
        node(hasText("Add")).click()
        // 550 + 250 = 800 across the two items.
        see("2 items")
        back()
        see("Restaurants")
        shown("2 items")
        shown("PKR 800")
        node(hasText("2 items")).click()
        see("Order Now")
        shown("Checkout")
        back()
        see("2 items")
        // Deleting from the bar must also empty the stored cart.
        node(hasContentDescription("Delete")).click()
        waitUntil { compose.onAllNodes(hasText("2 items")).fetchSemanticsNodes().isEmpty() }
        assertEquals(true, runBlocking { users.getCartData() }.cart.isNullOrEmpty())
    }

    @Test
    fun h7_underTheMinimumTheCartBarLeadsToTheRestaurant() {
        launch { addToCart(403, "Mint Margarita", 250.0) }
        see("PKR 250")
        node(hasText("1 item")).click()
        // Under the 500 minimum the bar opens the restaurant instead of checkout, where its Drinks
        // section shows.
        see("Drinks")
    }

    @Test
    fun h8_businessCard_referPrioritySupportFeedback() {
        launch(SARA) {
            // Business mode is stored and the support login run before launch, for the business
            // card's support entry.
            runBlocking { users.saveBusinessAccountModeActiveStatus(true) }
            runBlocking { GlobalContext.get().get<LoginAuthorisedUserSupportUseCase>()().first { it !is Result.Loading } }
        }
        see("Priority support")
        node(hasText("Priority support")).click()
        assertEquals(1, ShadowIntercom.messengerPresented)
        node(hasText("Refer a business") and hasClickAction()).click()
        // The referral page opens in a WebView inside the activity, and the URL it was asked to
        // load is read from its shadow.
        waitUntil { webViews().isNotEmpty() }
        assertEquals("https://byte.example/refer-a-business", shadowOf(webViews().single()).lastLoadedUrl)
        back()
        see("Feedback")
        node(hasText("Feedback")).click()
        see("Your suggestions")
    }

    @Test
    fun h9_openSearch() {
        launch()
        see("Search for food ...")
        node(hasText("Search for food ...")).click()
        see("Find your cravings")
        gone("Restaurants")
    }

    @Test
    fun n1_bottomBarMovesBetweenHomeFavouritesAndAccount() {
        // A favourite is stored before launch so the Favourites tab has an entry to show.
        launch { runBlocking { users.addProductToFavourites(FavouriteProduct(2001, 301, 2001, "Biryani House", null, 402)) } }
        see("Restaurants")
        node(hasText("Favourites")).click()
        see("Beef Biryani")
        node(hasText("Account") and hasClickAction()).click()
        see("Byte Wallet")
        shown("Ali Khan")
        node(hasText("Home") and hasClickAction()).click()
        see("Restaurants")
        // the tab already shown stays as it is
        node(hasText("Home") and hasClickAction()).click()
        // A second of real time gives any navigation the chance to happen before checking that
        // nothing changed.
        pass(1_000)
        shown("Restaurants")
        gone("Byte Wallet")
    }

    /**
     * Adds one unit at the given price, always to the same restaurant with a 500 minimum.
     */
    private fun addToCart(productId: Int, name: String, price: Double) = runBlocking {
        GlobalContext.get().get<AddToCartUseCase>()(Cart(productId = productId, quantity = 1, totalPrice = price, unitPrice = price,
            productName = name, storeFrontId = 2001, storeFrontName = "Biryani House", minimumOrderValue = 500))
    }

    private fun location(latitude: Double, longitude: Double) = Location(LocationManager.GPS_PROVIDER).also {
        it.latitude = latitude
        it.longitude = longitude
        it.time = System.currentTimeMillis()
    }

    /**
     * Dispatches the back press on the activity's thread, as a system back gesture would.
     */
    private fun back() = scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

    private fun webViews(): List<WebView> {
        // onActivity runs its block before returning, so the list captured in the local is
        // complete when returned.
        var found = emptyList<WebView>()
        scenario.onActivity { found = it.window.decorView.webViews() }
        return found
    }

    /**
     * Collects every WebView in the tree, depth-first.
     */
    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    private fun shown(text: String) = node(hasText(text)).assertExists()

    private fun gone(text: String) = node(hasText(text)).assertDoesNotExist()

    /** Logs [phone] in as the OTP screen does, runs [setUp], then starts HomeActivity as the login hands over to it. */
    private fun launch(phone: String = ALI, setUp: () -> Unit = {}) {
        // Login, the Koin hook, permissions and setUp all run before the activity starts, so its
        // first load sees them.
        logInAs(phone)
        koinComposeUsesThisTestsKoin()
        // Fine and coarse location are both granted so the activity can read the simulated fixes.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        setUp()
        scenario = ActivityScenario.launch(HomeActivity::class.java)
    }

    private fun node(matcher: SemanticsMatcher): SemanticsNodeInteraction = compose.onNode(matcher)

    // Through the click action: when this class follows another in the sandbox, injected touches may be lost
    private fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)

    /** Runs the main looper (the app's coroutines resume there) and recomposes until [text] shows. */
    private fun see(text: String, substring: Boolean = false) = waitUntil {
        compose.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()
    }

    /** Lets [millis] of real time pass with the main looper running. */
    private fun pass(millis: Long) {
        val until = System.currentTimeMillis() + millis
        waitUntil { System.currentTimeMillis() > until }
    }

    /**
     * Polls for up to 10 s of real time. Each round runs the main looper forward 100 ms, waits for
     * Compose to idle and sleeps 10 ms, and check throws "timed out" once the budget is spent.
     */
    private fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            compose.waitForIdle()
            Thread.sleep(10)
        }
    }

    private companion object {
        /**
         * Phone numbers passed to logInAs, without the country prefix the checkout tests use.
         */
        const val ALI = "3001234567"
        const val SARA = "3217654321"
    }
}

/** The device's geocoder without a network: every lookup fails. */
@Implements(Geocoder::class)
class OfflineGeocoder {
    /**
     * Replaces the listener form of getFromLocation. Every call reports an error to the listener,
     * so no address comes back.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onError("no network")
}
