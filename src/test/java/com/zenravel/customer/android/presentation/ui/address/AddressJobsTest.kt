/*
 * Runs the address flows end to end in a Compose test: each test first logs in through the app's
 * OTP use cases against the replacement server and marks the network as online, then mounts a
 * small nav graph. The graph's start screen, Caller, registers a result recipient and navigates to
 * the screen under test. Any result that screen hands back is appended to `results`. Assertions
 * then read the on-screen texts, the user repository, the checkout repository and the server's
 * stored addresses. `open` sets the compose content, so each test calls it once, before any
 * `click` or `waitForText`.
 */
package com.zenravel.customer.android.presentation.ui.address

import android.app.Application
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Button
import androidx.test.core.app.ApplicationProvider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.android.gms.maps.model.LatLng
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.zenravel.customer.android.presentation.ui.destinations.AddressScreenDestination
import com.zenravel.customer.android.presentation.ui.destinations.CustomAlertBottomSheetDestination
import com.zenravel.customer.android.presentation.ui.destinations.HomeScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.PickupAddressScreenUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SaveAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SearchAddressUiDestination
import com.zenravel.customer.android.presentation.ui.destinations.SelectAddressFromMapDestination
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.repository.checkout.ICheckoutRepository
import com.zenravel.customer.domain.base.Result
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.usecase.GetAppConfigurationUseCase
import com.zenravel.customer.domain.usecase.LoginViaAccessTokenUseCase
import com.zenravel.customer.domain.usecase.SendOtpUseCase
import com.zenravel.customer.domain.usecase.VerifyLoginOtpUseCase
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.models.EditAddress
import com.zenravel.customer.models.location.LocationDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
import stubs.shadows.ShadowGeocoderStandIn
import stubs.shadows.ShadowMapView

/** Addresses (JOBS.md D1–D6) through the app's screens, view models and Koin, against the replacement server. */
@RunWith(ByteTestRunner::class)
@Config(shadows = [ShadowGeocoderStandIn::class])
class AddressJobsTest {

    /**
     * Every content, wait and node lookup in these tests goes through this rule.
     */
    @get:Rule
    val compose = createComposeRule()

    /**
     * Resolved from the global Koin context on each read, not held in a field, so it is the
     * repository the screens themselves get from Koin.
     */
    private val userRepository: IUserRepository get() = GlobalContext.get().get()
    /**
     * Shared between the result recipients and the assertions. Tests wait for it to become
     * non-empty, and d1 also checks that it still holds exactly one entry at the end.
     */
    private val results = mutableListOf<Any?>()

    /**
     * Runs before each test. Each step needs the previous one: the OTP must exist before it can be
     * verified, and the token must be saved before the user is logged in with it.
     */
    @Before
    fun logIn() = runBlocking {
        // The OTP log-in through the app's use cases, stored as the OTP screen's view model stores it.
        val koin = GlobalContext.get()
        // `success()` waits past Loading, so the OTP has been issued by the time the server is
        // asked for it.
        koin.get<SendOtpUseCase>()(LoginOtpParams(PHONE)).success()
        // The code is read straight from the replacement server because no SMS is received here.
        // `!!` fails the setup if no OTP was recorded for the phone.
        val otp = YeloReplacementServer.lastOtp(PHONE)!!
        val token = koin.get<VerifyLoginOtpUseCase>()(VerityLoginOtpRequest(PHONE, otp, 1)).success().data?.accessToken!!
        userRepository.saveAccessToken(token)
        // The same token fills both token fields of the request.
        val login = LoginViaAccessTokenRequest().apply { accessToken = token; appAccessToken = token }
        userRepository.saveUserData(koin.get<LoginViaAccessTokenUseCase>()(login).success().user!!)
        // Robolectric's default network lacks the INTERNET capability the screens check.
        val connectivity = ApplicationProvider.getApplicationContext<Application>().getSystemService(ConnectivityManager::class.java)!!
        // Builds a capabilities object with INTERNET and attaches it to the active network, so the
        // screens' connectivity check passes.
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
    }

    /**
     * Skips Loading emissions and takes the first other one. If that emission is not a Success,
     * the cast throws ClassCastException, so a failed call stops the test here instead of
     * surfacing later as a null.
     */
    private suspend fun <T : Any> Flow<Result<T>>.success(): T = (first { it !is Result.Loading } as Result.Success).data

    @Test
    fun d1_chooseASavedAddressOutsideTheCartAreaClearsTheCart() {
        // A cart from Biryani House, in the Gulberg area
        runBlocking {
            // The selected restaurant and the cart item share store front 2001, so the cart
            // belongs to a restaurant in the Gulberg region.
            userRepository.setSelectedRestaurant(StoreFrontData(storefrontUserId = 2001, regionName = "Gulberg"))
            GlobalContext.get().get<AddToCartUseCase>()(Cart(productId = 401, totalPrice = 450.0, storeFrontId = 2001), onItemAdded = {})
        }
        // Opens the saved-address list, with a recipient that records the LocationDetails it
        // returns.
        open(AddressScreenDestination, addressResult)
        waitForText("5 Phase 5 Commercial, DHA, Lahore")

        // Home lies in Gulberg: chosen and handed back to the caller
        click("22 Hali Road, Gulberg II, Lahore")
        compose.waitUntil(5_000) { results.isNotEmpty() }
        // LocationDetails takes longitude first: 74.347 is the longitude and 31.518 the latitude.
        assertEquals(LocationDetails(74.347, 31.518, "22 Hali Road, Gulberg II, Lahore", "Home"), results.single())
        // favId is a Double, so it is compared with a delta of 0.0.
        assertEquals(4001.0, userRepository.selectedAddress.favId, 0.0)

        // Work lies in DHA: the cart must go first
        click("open")
        click("5 Phase 5 Commercial, DHA, Lahore")
        waitForText("Changing your delivery location will clear your cart. Do you want to continue?")
        click("Yes")
        // The cart is cleared once the checkout repository no longer has an active store front id.
        compose.waitUntil(5_000) { GlobalContext.get().get<ICheckoutRepository>().getActiveStoreFrontID() == null }
        // a new Home delivers to Work, with DHA's restaurants
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Deliver to") and hasText("5 Phase 5 Commercial, DHA, Lahore")).fetchSemanticsNodes().isNotEmpty() }
        waitForText("Sushi Bay")
        compose.onNodeWithText("Biryani House").assertDoesNotExist()
        // The selected address stores latitude and longitude as strings.
        assertEquals(listOf("31.469", "74.406"), userRepository.selectedAddress.let { listOf(it.latitude, it.longitude) })
        // Choosing Work led to the home screen, not back to the caller, so only the first Home
        // result was recorded.
        assertEquals(1, results.size)
    }

    @Test
    fun d2_deleteASavedAddress() {
        open(AddressScreenDestination, addressResult)
        waitForText("5 Phase 5 Commercial, DHA, Lahore")

        // Selects the clickable node that sits under the Work row's text, and clicks it through
        // the semantics action like `click` does.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasText("5 Phase 5 Commercial, DHA, Lahore"))).performSemanticsAction(SemanticsActions.OnClick)
        click("Delete")
        waitForText("Are you sure you want to delete Work address?")
        click("Yes")

        // the list reloads: Home again, without Work
        compose.waitUntil(5_000) {
            compose.onAllNodesWithText("5 Phase 5 Commercial, DHA, Lahore").fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodesWithText("22 Hali Road, Gulberg II, Lahore").fetchSemanticsNodes().isNotEmpty()
        }
        // Only Home (4001) remains on the server.
        assertEquals(listOf(4001), serverAddresses().map { it.id })
    }

    @Test
    fun d3_addAnAddressFromTheMap() {
        // With no arguments, the map opens at the device's position.
        open(SelectAddressFromMapDestination(), mapResult)

        // The map opens at the device's position, its address from the geocoder; the user drags it to Liberty.
        waitForText("MM Alam Road, Gulberg III, Lahore")
        // Moves the camera through the map shadow, the same way a user drag would.
        ShadowMapView.lastMap!!.userMovesCameraTo(LIBERTY)
        compose.onNodeWithText("Get Address").performClick()
        waitForText("Liberty Market, Gulberg III, Lahore")
        // and drags on: the map stays where the finger leaves it, and that is the address got
        ShadowMapView.lastMap!!.userMovesCameraTo(FORTRESS)
        // After a move the "Get Address" button shows again. It has to be back before it can be
        // clicked.
        waitForText("Get Address")
        // The camera target must still be exactly where the drag left it.
        assertEquals(FORTRESS, ShadowMapView.lastMap!!.cameraPosition.target)
        compose.onNodeWithText("Get Address").performClick()
        waitForText("Fortress Stadium, Lahore Cantt, Lahore")
        compose.onNodeWithText("Next").performClick()

        compose.onNodeWithText("Work").performClick()
        field("Apartment/House name").performTextInput("Flat 7")
        field("Nearby Landmark").performTextInput("Opposite the bank")
        compose.onNode(hasText("Save Address") and hasClickAction()).performClick()
        compose.waitUntil(5_000) { results.isNotEmpty() }
        // The map flow returns `true` to the caller after the save.
        assertEquals(listOf<Any?>(true), results)
        val saved = serverAddresses().single { it.house == "Flat 7" }
        assertEquals("Fortress Stadium, Lahore Cantt, Lahore", saved.address)
        assertEquals(listOf(FORTRESS.latitude, FORTRESS.longitude), listOf(saved.latitude, saved.longitude))
        // Choosing "Work" saves that name with type 1.
        assertEquals(listOf("Work", "Opposite the bank", 1), listOf(saved.name, saved.landmark, saved.type))
    }

    @Test
    fun d3_theMapOpensSouthOfTheEquatorToo() {
        // A southern-hemisphere fix with a current time, fed to the shadow LocationManager before
        // the map opens.
        val sydney = Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.8688; longitude = 151.2093; time = System.currentTimeMillis() }
        shadowOf(ApplicationProvider.getApplicationContext<Application>().getSystemService(LocationManager::class.java)).simulateLocation(sydney)
        open(SelectAddressFromMapDestination(), mapResult)

        waitForText("Get Address")
        // Exact equality: the negative latitude must reach the camera target unchanged.
        assertEquals(LatLng(sydney.latitude, sydney.longitude), ShadowMapView.lastMap!!.cameraPosition.target)
    }

    @Test
    fun d4_searchAnAddressToMoveThePin() {
        // Done before opening the map, because the search screen reads its key from the stored
        // configuration.
        storeAppConfiguration()
        // The map opened at a given place (as a saved address's Edit opens it)
        open(SelectAddressFromMapDestination(LocationDetails(74.406, 31.469)), mapResult)
        waitForText("Phase 5 Commercial, DHA, Lahore")

        // Tapping the shown address opens the search screen.
        compose.onNodeWithText("Phase 5 Commercial, DHA, Lahore").performClick()
        field("Search address e.g MM Alam road etc").performTextInput("market")
        compose.onNode(hasText("Search Address") and hasClickAction()).performClick()
        waitForText("Y Block Market")
        // Picks Liberty Market from the results, which include more than one market.
        compose.onNodeWithText("Liberty Market").performClick()

        // Back on the map, moved to the picked place
        waitForText("Liberty Market, Gulberg III, Lahore")
        assertEquals(LIBERTY, ShadowMapView.lastMap!!.cameraPosition.target)
        // and still there after a look at the address form
        compose.onNodeWithText("Get Address").performClick()
        compose.onNodeWithText("Next").performClick()
        waitForText("Save Address")
        // Back from the address form to the map.
        compose.onNodeWithContentDescription("back").performClick()
        waitForText("Liberty Market, Gulberg III, Lahore")
        // Advances the test clock so that any delayed re-centring would have run before the checks
        // below.
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("Phase 5 Commercial, DHA, Lahore").assertDoesNotExist()
        assertEquals(LIBERTY, ShadowMapView.lastMap!!.cameraPosition.target)
    }

    @Test
    fun d5_editASavedAddress() {
        // What the saved-address list's Edit opens: the map at the address, in edit mode.
        open(SelectAddressFromMapDestination(LocationDetails(74.406, 31.469), EditAddress(4002.0, 1, isActionEdit = true)), mapResult)
        // The map opens at the address (the device's fix doesn't move it), then the user drags it.
        waitForText("Phase 5 Commercial, DHA, Lahore")
        // Gives a device fix time to arrive; the address must still be shown afterwards.
        compose.mainClock.advanceTimeBy(2_000)
        compose.onNodeWithText("Phase 5 Commercial, DHA, Lahore").assertExists()
        ShadowMapView.lastMap!!.userMovesCameraTo(FORTRESS)
        compose.onNodeWithText("Get Address").performClick()
        waitForText("Fortress Stadium, Lahore Cantt, Lahore")
        compose.onNodeWithText("Next").performClick()

        field("Apartment/House name").performTextInput("Gate 2")
        // In edit mode the form's button reads "Edit Address" instead of "Save Address".
        compose.onNode(hasText("Edit Address") and hasClickAction()).performClick()

        compose.waitUntil(5_000) { results.isNotEmpty() }
        val edited = serverAddresses().single { it.id == 4002 }
        assertEquals(listOf("Fortress Stadium, Lahore Cantt, Lahore", "Gate 2", "Work", 1), listOf(edited.address, edited.house, edited.name, edited.type))
        // The edit changed address 4002 in place: the server still holds two addresses.
        assertEquals(2, serverAddresses().size)
    }

    @Test
    fun d6_chooseAPickupLocation() {
        // The pickup screen returns a nullable LocationDetails; only Value results are recorded
        // and cancellations are ignored.
        open(PickupAddressScreenUiDestination) {
            resultRecipient<PickupAddressScreenUiDestination, LocationDetails?>().onNavResult { if (it is NavResult.Value) results += it.value }
        }

        waitForText("Location near to you")
        compose.onNodeWithText("Byte Kitchen DHA").performClick()

        compose.waitUntil(5_000) { results.isNotEmpty() }
        assertEquals(LocationDetails(74.4078, 31.4742, "Y Block, DHA Phase 3, Lahore", "Byte Kitchen DHA"), results.single())
        val selected = userRepository.selectedAddress
        // The pickup choice is also stored as the selected address, with its coordinates as
        // strings.
        assertEquals(listOf("Y Block, DHA Phase 3, Lahore", "31.4742", "74.4078"), listOf(selected.address, selected.latitude, selected.longitude))
    }

    /**
     * Runs inside Caller's content; only Value results are recorded and cancellations are ignored.
     */
    private val addressResult: @Composable DestinationScope<Unit>.() -> Unit = {
        resultRecipient<AddressScreenDestination, LocationDetails>().onNavResult { if (it is NavResult.Value) results += it.value }
    }

    /**
     * The map flow returns a Boolean.
     */
    private val mapResult: @Composable DestinationScope<Unit>.() -> Unit = {
        resultRecipient<SelectAddressFromMapDestination, Boolean>().onNavResult { if (it is NavResult.Value) results += it.value }
    }

    /** A caller screen opening [direction] in a nav host holding the address destinations, collecting results with [receive]. */
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    private fun open(direction: Direction, receive: @Composable DestinationScope<Unit>.() -> Unit) {
        // Caller is the start route, so every test begins with its "open" button on screen.
        val caller = Caller(direction, receive)
        // Each destination the flows can reach must be listed here, or navigating to its route
        // finds nothing in the graph.
        val destinations = listOf<DestinationSpec<*>>(
            caller, SelectAddressFromMapDestination, SaveAddressUiDestination, SearchAddressUiDestination, PickupAddressScreenUiDestination,
            AddressScreenDestination, CustomAlertBottomSheetDestination, HomeScreenUiDestination
        )
        val graph = object : NavGraphSpec {
            override val route = "address_test"
            override val startRoute = caller
            // Keyed by route so the host can look up each destination by the route it navigates
            // to.
            override val destinationsByRoute = destinations.associateBy { it.route }
        }
        compose.setContent {
            // Makes the app's Koin available to the screens' composables and view models.
            KoinAndroidContext {
                val sheets = rememberBottomSheetNavigator()
                // Adds the bottom-sheet navigator to the controller so sheet destinations can show
                // inside ModalBottomSheetLayout.
                val navController = rememberAnimatedNavController().apply { navigatorProvider += sheets }
                ModalBottomSheetLayout(sheets) {
                    DestinationsNavHost(navGraph = graph, engine = rememberAnimatedNavHostEngine(), navController = navController)
                }
            }
        }
        // Navigates from Caller to `direction`, leaving Caller below it on the stack to receive
        // the result.
        click("open")
    }

    // Through the click action: injected touches may be lost when the class follows another in the sandbox
    private fun click(text: String) = compose.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Throws a timeout after 5 s if no node with exactly this text appears.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Selects the editable node that carries the label text.
     */
    private fun field(label: String): SemanticsNodeInteraction = compose.onNode(hasText(label) and hasSetTextAction())

    /**
     * The addresses the replacement server holds for the test phone. `!!` fails if that user is
     * missing.
     */
    private fun serverAddresses() = YeloReplacementServer.state.userByPhone(PHONE)!!.addresses.toList()

    // The key the Places search sends comes from the app configuration the splash stores.
    private fun storeAppConfiguration() = runBlocking {
        // Fetches the configuration through the use case and stores it in the user repository.
        userRepository.setAppConfiguration(GlobalContext.get().get<GetAppConfigurationUseCase>()(AppConfigurationParams()).success())
    }

    /**
     * A route with no arguments whose only content is the result hook and a button that opens the
     * screen under test.
     */
    private class Caller(
        private val direction: Direction,
        private val receive: @Composable DestinationScope<Unit>.() -> Unit
    ) : DirectionDestinationSpec {
        override val route = "caller"
        override val baseRoute = route

        @Composable
        override fun DestinationScope<Unit>.Content() {
            // Called before the button on every composition, so the recipient is registered before
            // any result arrives.
            receive()
            Button(onClick = { destinationsNavigator.navigate(direction) }) { Text("open") }
        }
    }

    private companion object {
        /**
         * The bare number, without the "+92" prefix, which is how the server's OTP store is looked
         * up.
         */
        const val PHONE = "3001234567"
        /**
         * LatLng takes latitude first, unlike LocationDetails.
         */
        val LIBERTY = LatLng(31.5102, 74.3441)
        val FORTRESS = LatLng(31.5290, 74.3740)
    }
}
