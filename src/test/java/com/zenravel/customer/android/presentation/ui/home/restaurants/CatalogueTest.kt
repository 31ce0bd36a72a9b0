/*
 * Drives the catalogue, N-level storefront, product, customisation, favourites and search screens
 * under Robolectric with the app's Koin graph, and checks both the rendered semantics nodes and
 * the cart and favourites stored in the user repository. Most tests first log in through the app's
 * own OTP and token use cases with logInAt, may seed the cart or favourites, then compose a screen
 * with show and poll with waitUntil, which pumps the main looper and the compose clock together.
 * Navigation never happens: RecordingNavigator stores each requested route and
 * RecordingBackNavigator stores each back result, and tests assert on those lists. The online
 * setup runs before every test so the screens' connectivity check passes.
 */
package com.zenravel.customer.android.presentation.ui.home.restaurants

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.zenravel.customer.android.presentation.ui.destinations.CatalogueScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.CheckoutScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.NLevelStoreFrontUiDestination
import com.zenravel.customer.android.presentation.ui.home.restaurants.NlevelVR.NLevelStoreFrontUi
import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.CatalogueScreenUi
import com.zenravel.customer.android.presentation.ui.home.restaurants.favourites.FavouriteRestaurantsScreen
import com.zenravel.customer.domain.models.favourite.FavouriteProduct
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavOptionsBuilder
import androidx.test.core.app.ApplicationProvider
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.result.EmptyResultRecipient
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.zenravel.customer.android.presentation.ui.home.restaurants.catelog.MerchantCatalogueViewModel
import com.zenravel.customer.android.presentation.ui.home.restaurants.product.ProductCustomizationScreenUi
import com.zenravel.customer.android.presentation.ui.home.restaurants.product.ProductScreenUi
import com.zenravel.customer.android.presentation.ui.home.search.SearchScreenUi
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.request.catalogue.product.CatalogueProductsRequest
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.catalogueproducts.ProductData
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.usecase.GetProductsUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.util.DateUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubs.server.YeloReplacementServer
import stubs.withRemoteConfig
import java.time.Duration

/** C1-C7: the catalogue, product, favourites and search screens with the app's Koin, against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CatalogueTest {

    /**
     * Owns the test composition and its main clock; the rule allows only one setContent per test,
     * which is why c2 swaps screens through state instead of calling show again.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Getters rather than stored values, so each use looks up the Koin context that is current at
     * that moment instead of one captured when the class is built.
     */
    private val koin get() = GlobalContext.get()
    private val users get() = koin.get<IUserRepository>()
    /**
     * JUnit 4 builds a new instance for each test method, so both recorders start every test with
     * empty lists.
     */
    private val navigator = RecordingNavigator()
    private val back = RecordingBackNavigator()

    @Before
    fun online() {
        // Robolectric's default network lacks the INTERNET capability BaseScreenComposable checks.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        // A fresh capabilities object holding only INTERNET is attached to the active network, so
        // later queries for that network report internet access.
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    @Test
    @Config(qualifiers = "w411dp-h420dp")
    fun c1_catalogueShowsCategoriesInSyncedTabsAndTheCartBarLeadsToCheckout() {
        // The cart is seeded with two units of Beef Biryani before composing, so the cart bar has
        // content from the first frame.
        logInAt(BIRYANI_HOUSE)
        addToCart(product(301, "Beef Biryani"), quantity = 2)
        show { CatalogueScreenUi(2001, 0, navigator, "Biryani House", EmptyResultRecipient(), back) }
        // The Drinks tab appearing as a selectable node marks the end of category loading.
        waitUntil { compose.onAllNodes(isSelectable() and hasText("Drinks")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Beef Biryani").assertIsDisplayed()
        // each card: name, rating, (rating count), price, and the units in the server's orders (the seed's: 1 + 2, 2 + 1)
        compose.onNode(card("Beef Biryani", "4.4", "(175)", "PKR 550", "3")).assertIsDisplayed()
        compose.onNode(card("Chicken Biryani", "4.6", "(212)", "PKR 450", "3")).assertExists()
        // Guards against any missing field being rendered as the literal text null on a card.
        compose.onAllNodesWithText("null", substring = true).assertCountEquals(0)
        // Selecting a tab must scroll the list to that category; the next three checks prove the
        // list and the selected tab stay in sync.
        compose.onNode(isSelectable() and hasText("Drinks")).performClick()
        compose.onNodeWithText("Mint Margarita").assertIsDisplayed()
        compose.onNode(card("Mint Margarita", "4.1", "(64)", "PKR 250", "1")).assertIsDisplayed()
        compose.onNodeWithText("Beef Biryani").assertIsNotDisplayed()
        compose.onNode(isSelectable() and hasText("Drinks")).assertIsSelected()

        // The bar merges both texts: one cart line at quantity 2 and unit price 550 gives 2 × 550
        // = PKR 1,100, while "1 item" counts lines, not units.
        compose.onNode(hasText("1 item") and hasText("PKR 1,100")).performClick()
        waitUntil { navigator.routes.isNotEmpty() }
        // Exactly one navigation, to checkout, is expected from the single click.
        assertEquals(listOf(CheckoutScreenDestination.route), navigator.routes)
    }

    @Test
    fun c2_nLevelStorefrontDrillsIntoASubCatalogue() {
        logInAt(PIZZA_POINT)
        val step = mutableStateOf(0)
        show {
            // each step is its own back-stack entry, with its own view models
            val entry = remember(step.value) { object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() } }
            // The owner is re-created whenever step changes, so each step resolves new view models
            // instead of reusing those of the previous screen.
            CompositionLocalProvider(LocalViewModelStoreOwner provides entry) {
                when (step.value) {
                    // Step 0 is the Pizza Point catalogue at category 0; the expected route list
                    // shows its first request is to the N-level storefront.
                    0 -> CatalogueScreenUi(2004, 0, navigator, "Pizza Point", EmptyResultRecipient(), back)
                    1 -> NLevelStoreFrontUi(navigator, 2004, back, "Pizza Point")
                    2 -> CatalogueScreenUi(2004, 331, navigator, "Pizzas", EmptyResultRecipient(), back)
                    else -> CatalogueScreenUi(2004, 334, navigator, "Drinks", EmptyResultRecipient(), back)
                }
            }
        }
        // Waits for step 0's own navigation request before acting as the nav host and moving to
        // step 1.
        waitUntil { navigator.routes.isNotEmpty() }
        step.value = 1
        compose.onNodeWithText("Pizzas").performClick()
        // Only the base route is compared here because the arguments are appended to it.
        waitUntil { navigator.routes.last().startsWith(CatalogueScreenUiDestination.baseRoute) }
        step.value = 2
        // Special Pizzas is a tab inside the Pizzas sub-catalogue, so its appearance shows step 2
        // loaded category 331.
        waitUntil { compose.onAllNodes(isSelectable() and hasText("Special Pizzas")).fetchSemanticsNodes().isNotEmpty() }
        // No units argument is passed, so this card check ignores ordered counts.
        compose.onNode(card("Margherita", "4.8", "(240)", "PKR 1,100")).assertExists()

        // every top-level tile leads to products: Drinks holds Cola one level down
        step.value = 1
        compose.onNodeWithText("Drinks").performClick()
        // Here the full route with its arguments 2004, 334 and Drinks must match.
        waitUntil { navigator.routes.last() == CatalogueScreenUiDestination(2004, 334, "Drinks").route }
        step.value = 3
        waitUntil { compose.onAllNodesWithText("Cola").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(card("Cola", "4.2", "(46)", "PKR 150")).assertIsDisplayed()

        // the catalogue may ask more than once before it leaves: the app navigates with launchSingleTop
        val expected = listOf(NLevelStoreFrontUiDestination(2004, "Pizza Point"), CatalogueScreenUiDestination(2004, 331, "Pizzas"),
            CatalogueScreenUiDestination(2004, 334, "Drinks"))
        // distinct drops repeated requests but keeps first-occurrence order, so the check is on
        // the order of the three destinations.
        assertEquals(expected.map { it.route }, navigator.routes.distinct())
    }

    @Test
    fun c3_markAndUnmarkAProductAsFavourite() {
        logInAt(BIRYANI_HOUSE)
        show { CatalogueScreenUi(2001, 0, navigator, "Biryani House", EmptyResultRecipient(), back) }
        waitUntil { compose.onAllNodesWithText("Beef Biryani").fetchSemanticsNodes().isNotEmpty() }

        // The first heart belongs to the first card, Beef Biryani, whose productId is 402
        // according to c4.
        compose.onAllNodes(heart).onFirst().performClick()
        waitUntil { favourites().isNotEmpty() }
        val favourite = favourites().single()
        // The stored favourite carries 2001, 402 and the selected restaurant's name.
        assertEquals(listOf(2001, 402, "Biryani House"), listOf(favourite.userId, favourite.productId, favourite.storeFrontName))

        // A second click on the same heart must remove the favourite, leaving the list empty.
        compose.onAllNodes(heart).onFirst().performClick()
        waitUntil { favourites().isEmpty() }
    }

    @Test
    fun c6_favouritesTabListsRemovesAndGoesToCheckout() {
        logInAt(BIRYANI_HOUSE)
        runBlocking {
            // Two favourites are written straight to the repository, for products 402 and 403,
            // before the screen is composed.
            users.addProductToFavourites(FavouriteProduct(2001, 301, 2001, "Biryani House", null, 402))
            users.addProductToFavourites(FavouriteProduct(2001, 302, 2001, "Biryani House", null, 403))
        }
        addToCart(product(301, "Beef Biryani"), quantity = 1)
        show { FavouriteRestaurantsScreen(navigator) }
        // Waiting for Mint Margarita, the second favourite, ensures both entries have loaded.
        waitUntil { compose.onAllNodesWithText("Mint Margarita").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Beef Biryani").assertExists()

        // onLast targets the last remove button; the following wait shows it removed 403, leaving
        // only 402.
        compose.onAllNodes(hasContentDescription("Remove from favourites")).onLast().performClick()
        waitUntil { favourites().map { it.productId } == listOf(402) }
        compose.onNodeWithText("Mint Margarita").assertDoesNotExist()

        // One unit of Beef Biryani at 550 gives "1 item" and PKR 550 on the bar.
        compose.onNode(hasText("1 item") and hasText("PKR 550")).performClick()
        waitUntil { navigator.routes.isNotEmpty() }
        assertEquals(listOf(CheckoutScreenDestination.route), navigator.routes)
    }

    @Test
    fun aCartUnderTheRestaurantsMinimumShowsTheMinimumAndDoesNotGoToCheckout() {
        logInAt(BIRYANI_HOUSE)
        // Mint Margarita costs PKR 250 on its card, below Biryani House's minimum of 500, so the
        // cart is under the minimum.
        addToCart(product(302, "Mint Margarita"), quantity = 1)
        show { CatalogueScreenUi(2001, 0, navigator, "Biryani House", EmptyResultRecipient(), back) }
        waitUntil { compose.onAllNodesWithText("Mint Margarita").fetchSemanticsNodes().isNotEmpty() }

        // Before any click, the notice is shown with no space between PKR and the amount.
        compose.onNodeWithText("Minimum order amount PKR500").assertExists()
        // With the clock frozen, the message raised by the click is checked after exactly one
        // frame instead of after the clock has run on.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("1 item").performClick()
        compose.mainClock.advanceTimeByFrame()
        // After the click a second message appears, with a space, and only in the unmerged tree.
        compose.onNodeWithText("Minimum order amount PKR 500", useUnmergedTree = true).assertExists()
        // No route was recorded, so the under-minimum cart did not reach checkout.
        assertTrue(navigator.routes.isEmpty())
    }

    @Test
    fun c4_productSheetAddsToCartWithAQuantity() {
        logInAt(BIRYANI_HOUSE)
        // The screen takes no product argument; the product it shows is placed in the repository
        // first.
        users.setProductData(product(301, "Beef Biryani"))
        show { ProductScreenUi(navigator, EmptyResultRecipient(), back) }

        compose.onNodeWithText("Beef Biryani").assertExists()
        // through the buttons' click actions: when this class follows another in the same sandbox, injected touches may be lost
        compose.onAllNodes(stepper).onLast().performSemanticsAction(SemanticsActions.OnClick)
        compose.onNodeWithText("Add").performSemanticsAction(SemanticsActions.OnClick)
        waitUntil { back.results.isNotEmpty() }

        val line = cart().single()
        // The minimum of 500 comes from BIRYANI_HOUSE, the restaurant selected at login; the plus
        // click raised the quantity from 1 to 2.
        assertEquals(listOf(402, 2, 2001, 500), listOf(line.productId, line.quantity, line.storeFrontId, line.minimumOrderValue))
        // With no customisations, 2 × 550 = 1100.0.
        assertEquals(1100.0, line.getTotalPriceIncludingCustomizationsCost(), 0.0)
        // The screen closes once, through navigateBack with result true.
        assertEquals(listOf(true), back.results)
    }

    @Test
    fun c5_customiseAProductWithOptionsAndAddIt_aRequiredGroupMustBeChosen() {
        logInAt(BIRYANI_HOUSE)
        users.setProductData(product(301, "Chicken Biryani"))
        show { ProductCustomizationScreenUi(navigator, EmptyResultRecipient(), back) }
        compose.onNodeWithText("Portion").assertExists()
        compose.onNodeWithText("Free").assertExists() // Regular: the server sends no price

        // The clock is frozen so the validation message can be read one frame after the click.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Add").performClick()
        compose.mainClock.advanceTimeByFrame()
        // The message text is only found in the unmerged tree.
        compose.onNodeWithText("Please select Portion", useUnmergedTree = true).assertExists()
        // With the required group unchosen, nothing reaches the cart.
        assertTrue(cart().isEmpty())
        // Auto-advance is restored so later clicks and waitUntil run the clock normally.
        compose.mainClock.autoAdvance = true

        // Toggleable nodes are indexed in the order they appear on screen.
        val options = compose.onAllNodes(isToggleable())
        options[1].performClick() // Large
        options[2].performClick() // Extra raita
        compose.onAllNodes(stepper).onLast().performClick()
        compose.onNodeWithText("Add").performClick()
        waitUntil { back.results.isNotEmpty() }

        val line = cart().single()
        // The two chosen options are stored with ids 12 and 21.
        assertEquals(listOf(12, 21), line.customizations.map { it.custId })
        assertEquals(2, line.quantity)
        // Base 450 plus options 150 and 50 gives 650, times quantity 2 gives 1,300.
        assertEquals((450.0 + 150.0 + 50.0) * 2, line.getTotalPriceIncludingCustomizationsCost(), 0.0)
    }

    @Test
    fun c7_searchShowsTheFixedSampleRestaurantAndProduct() {
        // No login happens here; the search screen is composed directly.
        show { SearchScreenUi(navigator) }

        // The search field is the only node with a set-text action, and the IME action submits the
        // query.
        compose.onNode(hasSetTextAction()).performTextInput("biryani")
        compose.onNode(hasSetTextAction()).performImeAction()
        // The wait ends once any result containing Closed is rendered.
        waitUntil { compose.onAllNodes(hasText("Closed", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The leading space keeps this match on the Products tab label.
        compose.onNode(hasText(" Products", substring = true)).performClick()
        compose.onNodeWithText("Product").assertExists()
        compose.onNodeWithText("PKR 0").assertExists()
    }

    @Test
    fun catalogueSortsByRemoteConfigLabels_andBusinessUsersSeeTheDayWiseMenu() {
        logInAt(BIRYANI_HOUSE)
        // Outside business mode, the Biryani category holds both biryanis and Drinks holds Mint
        // Margarita.
        assertEquals(listOf("Beef Biryani", "Chicken Biryani") to listOf("Mint Margarita"), loadCatalogue())

        users.saveBusinessAccountModeActiveStatus(true)
        // Mint Margarita is tagged Friday: the business menu shows it on Fridays only
        val friday = DateUtils.getCurrentDayName() == "Friday"
        // takeIf yields null on other days and listOfNotNull drops it, so Drinks is expected to be
        // empty then.
        assertEquals(listOf("Beef Biryani", "Chicken Biryani") to listOfNotNull("Mint Margarita".takeIf { friday }), loadCatalogue())
        // with day-wise visibility off, every day
        withRemoteConfig(mapOf("product_visbility_configs" to """{"day_wise_visbility": {"enabled": false, "labels": []}}""")) {
            assertEquals(listOf("Beef Biryani", "Chicken Biryani") to listOf("Mint Margarita"), loadCatalogue())
        }
    }

    private fun loadCatalogue(): Pair<List<String?>, List<String?>> {
        // Uses the view model without any composition: it sets the request, waits for items, then
        // reads its state.
        val viewModel = koin.get<MerchantCatalogueViewModel>()
        viewModel.setRequestParams(BIRYANI_HOUSE.storefrontUserId!!, 0)
        waitUntil { viewModel.catalogueItems.value.catalogueItems?.isNotEmpty() == true }
        // Maps each category name to its product names, with a missing product list mapped to
        // empty; getValue throws if either category is absent.
        val byName = viewModel.catalogueItems.value.catalogueItems!!.associate { it.name to it.productList.orEmpty().map { p -> p.name } }
        return byName.getValue("Biryani") to byName.getValue("Drinks")
    }

    /** Runs the main looper (the app's coroutines resume there) and recomposes until [done]. */
    private fun waitUntil(done: () -> Boolean) {
        // A five-second wall-clock deadline; when it passes, check throws IllegalStateException
        // with "timed out".
        val until = System.currentTimeMillis() + 5_000
        while (!done()) {
            check(System.currentTimeMillis() < until) { "timed out" }
            // Advances the paused main looper by 100 ms, running posted tasks and any delayed ones
            // that fall due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Lets compose recompose with whatever the looper work changed.
            compose.waitForIdle()
            // Yields briefly to background threads before done is checked again.
            Thread.sleep(10)
        }
    }

    /**
     * KoinAndroidContext makes Koin lookups inside the composables use the app's context.
     */
    private fun show(content: @Composable () -> Unit) = compose.setContent { KoinAndroidContext { content() } }

    /** The count's minus and plus: the clickable images without text or a checkbox. */
    private val stepper = hasClickAction() and !isToggleable() and
        /**
         * Excludes any node carrying a Text property, so labelled buttons such as Add are not
         * matched.
         */
        SemanticsMatcher("without text") { SemanticsProperties.Text !in it.config }

    /** A catalogue card (clickable, its texts merged) showing all of [texts]. */
    private fun card(vararg texts: String) = hasClickAction() and texts.map { hasText(it) }.reduce(SemanticsMatcher::and)

    /** The catalogue card's favourite heart: clickable, with no text of its own. */
    private val heart = hasClickAction() and hasContentDescription("") and
        /**
         * Clickable with no text of its own, which separates it from the card that holds it.
         */
        SemanticsMatcher("without text") { SemanticsProperties.Text !in it.config }

    /**
     * Builds a cart line from a loaded product and stores it through the app's add-to-cart use
     * case, blocking until done; the minimum order always comes from BIRYANI_HOUSE.
     */
    private fun addToCart(product: ProductData, quantity: Int) = runBlocking {
        val line = Cart(productId = product.productId, quantity = quantity, totalPrice = product.price, unitPrice = product.price,
            productName = product.name.orEmpty(), storeFrontId = product.storeFrontId, storeFrontName = product.storeFrontName,
            minimumOrderValue = BIRYANI_HOUSE.merchantMinimumOrder!!)
        koin.get<AddToCartUseCase>()(line)
    }

    /**
     * Blocking read of the stored favourites list.
     */
    private fun favourites() = runBlocking { users.getFavProductsByVRList() }.favouriteProductList

    /**
     * A missing cart reads as an empty list.
     */
    private fun cart(): List<Cart> = runBlocking { users.getCartData().cart.orEmpty() }

    /**
     * Requires logInAt to have selected a restaurant, whose storefront id is set on the request;
     * for example product(301, "Beef Biryani") yields the product with id 402.
     */
    private fun product(category: Int, name: String): ProductData = runBlocking {
        val request = CatalogueProductsRequest(category).also { it.userId = users.getSelectedRestaurant().storefrontUserId }
        // Loading emissions are skipped; an error result fails the cast and stops the test.
        val products = koin.get<GetProductsUseCase>()(request).first { it !is Result.Loading } as Result.Success
        // first throws NoSuchElementException when no product in the category has that name.
        products.data.data!!.first { it.name == name }
    }

    /** Logs in through the app's login use cases (OTP from the server's SMS log) and selects the restaurant. */
    private fun logInAt(restaurant: StoreFrontData) = runBlocking {
        // The order matters: the server only has an OTP to return after this send.
        koin.get<SendOtpUseCase>()(LoginOtpParams(PHONE)).first { it !is Result.Loading }
        val otp = YeloReplacementServer.lastOtp(PHONE)!!
        val verified = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest(PHONE, otp, 1)).first { it !is Result.Loading }
        // The verified access token serves as both the app token and the user token for the next
        // login.
        val token = (verified as Result.Success).data.data?.accessToken
        val login = LoginViaAccessTokenRequest().apply { appAccessToken = token; accessToken = token }
        val user = koin.get<LoginViaAccessTokenUseCase>()(login).first { it !is Result.Loading }
        // The saved user and the selected restaurant are what the screens and product later read.
        users.saveUserData((user as Result.Success).data.user!!)
        users.setSelectedRestaurant(restaurant)
    }

    /**
     * Every member except navigate with a Direction goes to EmptyDestinationsNavigator; navigate
     * only records the route, so the composed screen stays in place.
     */
    private class RecordingNavigator : DestinationsNavigator by EmptyDestinationsNavigator {
        val routes = mutableListOf<String>()
        override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) {
            routes += direction.route
        }
    }

    /**
     * Only navigateBack with a result is recorded; setResult and plain navigateBack are ignored.
     */
    private class RecordingBackNavigator : ResultBackNavigator<Boolean> {
        val results = mutableListOf<Boolean>()
        override fun navigateBack(result: Boolean, onlyIfResumed: Boolean) {
            results += result
        }
        override fun setResult(result: Boolean) = Unit
        override fun navigateBack(onlyIfResumed: Boolean) = Unit
    }

    private companion object {
        const val PHONE = "+92 3001234567"
        /**
         * The storefront ids 2001 and 2004 match the ids passed to the screens, and Biryani
         * House's minimum of 500 is the one asserted in c4 and the minimum test.
         */
        val BIRYANI_HOUSE = StoreFrontData(storefrontUserId = 2001, storeName = "Biryani House", merchantMinimumOrder = 500)
        val PIZZA_POINT = StoreFrontData(storefrontUserId = 2004, storeName = "Pizza Point", merchantMinimumOrder = 800)
    }
}
