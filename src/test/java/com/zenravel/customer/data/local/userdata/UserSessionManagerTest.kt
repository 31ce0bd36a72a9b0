/*
 * Checks that UserSessionManager keeps its data in the DataStore. A second manager built over the
 * same file must see the first one's user, tokens, choices and cart, and a cart write started on
 * the main thread must finish while that thread is blocked. Each test clears the preferences and
 * starts Koin with only that DataStore, then stops Koin afterwards.
 */
package com.zenravel.customer.data.local.userdata

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zenravel.customer.data.local.cart.CartManager
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.DataStoreImpl
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.cart.CartList
import com.zenravel.customer.domain.models.response.location.SavedLocation
import com.zenravel.customer.domain.models.response.userdata.User
import com.zenravel.customer.domain.models.response.userdata.VendorDetails
import com.zenravel.customer.domain.usecase.checkout.GetCartDataFromLocalStorageUseCase
import com.zenravel.customer.getDataStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.CompletableFuture

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserSessionManagerTest {

    @Before
    fun setUp() {
        val dataStore = DataStoreImpl(getDataStore(ApplicationProvider.getApplicationContext<Application>()))
        runBlocking { dataStore.clearPreferences() }
        startKoin { modules(module { single<DataStore> { dataStore } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aRestartKeepsTheUserTheTokenTheChoicesAndTheCart() = runBlocking {
        // The user is compared whole after the restart, so every saved field must round-trip.
        val user = User(appAccessToken = "token-1", vendorDetails = VendorDetails(vendorId = 7, firstName = "Ali"))
        UserSessionManager().apply {
            saveUserData(user)
            saveAccessToken("token-1")
            saveDeviceToken("fcm-1")
            selectedAddress = SavedLocation(address = "1 Mall Road", latitude = "31.5", longitude = "74.3")
            saveIsPickupModeSelected(true)
            // The cart is written through a CartManager over the same session, as the app writes
            // it.
            CartManager(this).addToCart(Cart(productId = 3, quantity = 2, totalPrice = 450.0, storeFrontId = 11))
        }

        // a new process: new repository and cart manager over the same DataStore file
        val restarted = UserSessionManager()
        // Each value is read through the new manager, so it can only have come from the DataStore.
        assertEquals(user, restarted.getUserData())
        assertEquals("token-1", restarted.getAccessToken())
        assertEquals("fcm-1", restarted.getDeviceToken())
        assertEquals("1 Mall Road", restarted.selectedAddress.address)
        assertEquals(true, restarted.getIsPickupModeSelected())

        val cartManager = CartManager(restarted)
        // Loading the cart through the use case also restores the new cart manager's active
        // storefront to 11.
        val cart = GetCartDataFromLocalStorageUseCase(restarted, cartManager)().first()
        assertEquals(listOf(3 to 2), cart.map { it.productId to it.quantity })
        assertEquals(11, cartManager.activeStoreFrontId)
    }

    @Test
    fun aWriteStartedOnTheMainThreadIsStoredWhileTheMainThreadWaits() {
        val session = UserSessionManager()
        // as a view model's launch does; the main looper then stays still, as under a screen's runBlocking write
        CoroutineScope(Dispatchers.Main.immediate).launch { session.updateCart(CartList(listOf(Cart(productId = 5)))) }
        // Polls from another thread every 50 ms for up to 5 s while get() keeps the main thread
        // blocked. On timeout withTimeoutOrNull yields null, and the assertion fails.
        val stored = CompletableFuture.supplyAsync {
            runBlocking { withTimeoutOrNull(5_000) { while (session.getCartData().cart.isNullOrEmpty()) delay(50); true } }
        }.get()
        // Runs any remaining main-thread work only after the check, so it cannot have helped the
        // write finish.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, stored)
    }
}
