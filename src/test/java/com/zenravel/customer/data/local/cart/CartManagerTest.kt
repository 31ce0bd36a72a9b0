/*
 * Tests CartManager's merge and quantity rules and checkout's rule that refuses products from
 * another restaurant, all over a real DataStore under Robolectric. Each test clears the stored
 * preferences and starts Koin with only that DataStore before building the session and cart
 * manager, then stops Koin afterwards so the next test can start it again. lines() reads the cart
 * held in memory and savedLines() reads the persisted one, so comparing the two shows every change
 * was written through.
 */
package com.zenravel.customer.data.local.cart

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.zenravel.customer.data.local.datastore.DataStore
import com.zenravel.customer.data.local.datastore.DataStoreImpl
import com.zenravel.customer.data.local.userdata.UserSessionManager
import com.zenravel.customer.domain.models.cart.Cart
import com.zenravel.customer.domain.models.cart.Customization
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.checkout.CheckoutRepositoryImpl
import com.zenravel.customer.domain.models.response.storefront.StoreFrontData
import com.zenravel.customer.domain.usecase.checkout.AddToCartUseCase
import com.zenravel.customer.domain.usecase.checkout.ClearCartUseCase
import com.zenravel.customer.getDataStore
import com.zenravel.customer.platform.ByteAppPlatform
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartManagerTest {

    /**
     * Created only after Koin is started in setUp.
     */
    private lateinit var userRepository: UserSessionManager
    private lateinit var cartManager: CartManager

    /**
     * Belongs to storefront 11; the selected restaurant and activeStoreFrontId are compared
     * against that number.
     */
    private val burger = Cart(productId = 1, quantity = 1, totalPrice = 500.0, storeFrontId = 11)
    /**
     * Same productId with a customization, so it must form a line of its own.
     */
    private val burgerWithCheese = burger.copy(customizations = listOf(Customization(custId = 9, name = "Cheese")))

    @Before
    fun setUp() {
        val dataStore = DataStoreImpl(getDataStore(ApplicationProvider.getApplicationContext<Application>()))
        // Clears whatever an earlier test left in the DataStore file, so no cart carries over.
        runBlocking { dataStore.clearPreferences() }
        startKoin { modules(module { single<DataStore> { dataStore } }) }
        userRepository = UserSessionManager()
        cartManager = CartManager(userRepository)
    }

    @After
    fun tearDown() {
        // Koin cannot be started twice, so it must be stopped before the next test's startKoin.
        stopKoin()
    }

    private fun lines() = cartManager.getCartData().map { it.productId to it.quantity }

    private fun savedLines() = runBlocking { userRepository.getCartData() }.cart.orEmpty().map { it.productId to it.quantity }

    @Test
    fun addingTheSameProductAgainRaisesItsQuantityOtherCustomizationsMakeANewLine() = runBlocking {
        cartManager.addToCart(burger)
        cartManager.addToCart(burger.copy(quantity = 2))
        // Quantity 1 then quantity 2 of the same uncustomized product merge into one line with
        // quantity 3.
        assertEquals(listOf(1 to 3), lines())

        cartManager.addToCart(burgerWithCheese)
        // The customized burger is added as a second line with quantity 1, even though it shares
        // productId 1.
        assertEquals(listOf(1 to 3, 1 to 1), lines())
        assertEquals(lines(), savedLines())
        // The active storefront comes from the products in the cart.
        assertEquals(11, cartManager.activeStoreFrontId)
    }

    @Test
    fun quantityUpAndDownToZeroEmptiesTheCartAndAStepUpBringsTheLineBack() = runBlocking {
        cartManager.addToCart(burger)
        cartManager.addQuantity(burger)
        // A step up from 1 gives 2.
        assertEquals(listOf(1 to 2), lines())

        cartManager.removeQuantity(burger)
        cartManager.removeQuantity(burger)
        assertEquals(emptyList<Pair<Int?, Int?>>(), lines())
        assertEquals(emptyList<Pair<Int?, Int?>>(), savedLines())
        // Two steps down from 2 reach 0. The line is removed, and with it the saved copy and the
        // active storefront.
        assertNull(cartManager.activeStoreFrontId)

        // checkout's "keep my cart" answer puts the last item back
        cartManager.addQuantity(burger)
        // A step up on a product no longer in the cart adds it back with quantity 1 and restores
        // storefront 11.
        assertEquals(listOf(1 to 1), lines())
        assertEquals(11, cartManager.activeStoreFrontId)
    }

    @Test
    fun anotherRestaurantsProductIsRefusedUntilTheCartIsCleared() = runBlocking {
        // the cart rules never reach the backend
        val noBackend = Proxy.newProxyInstance(IYeloService::class.java.classLoader, arrayOf(IYeloService::class.java)) { _, method, _ ->
            throw AssertionError("backend called: ${method.name}")
        } as IYeloService
        // Any call to the backend proxy throws an AssertionError, so every outcome below comes
        // from local cart rules alone.
        val checkoutRepository = CheckoutRepositoryImpl(
            noBackend, userRepository, cartManager, ByteAppPlatform(ApplicationProvider.getApplicationContext())
        )
        val addToCart = AddToCartUseCase(checkoutRepository, userRepository)
        val pizza = Cart(productId = 2, quantity = 1, totalPrice = 900.0, storeFrontId = 12)
        var storefrontChanged = false

        // The selected restaurant's storefront, 11, matches the burger's.
        userRepository.setSelectedRestaurant(StoreFrontData(storefrontUserId = 11, regionName = "Gulberg"))
        addToCart(burger, onItemAdded = {}, onStorefrontChanged = { storefrontChanged = true })
        assertEquals("Gulberg", userRepository.getSelectedRestaurantRegionName())

        addToCart(pizza, onItemAdded = {}, onStorefrontChanged = { storefrontChanged = true })
        // The pizza from storefront 12 is refused through the storefront-changed callback, and the
        // cart keeps only the burger.
        assertEquals(true, storefrontChanged)
        assertEquals(listOf(1 to 1), lines())

        ClearCartUseCase(checkoutRepository, userRepository)()
        // Clearing the cart also clears the selected restaurant's region.
        assertEquals("", userRepository.getSelectedRestaurantRegionName())
        addToCart(pizza, onItemAdded = {}, onStorefrontChanged = {})
        // Once the cart is cleared, the pizza is accepted and storefront 12 becomes active.
        assertEquals(listOf(2 to 1), lines())
        assertEquals(12, cartManager.activeStoreFrontId)
    }

    @Test
    fun clearingEmptiesTheCartAndItsSavedCopy() = runBlocking {
        cartManager.addToCart(burger)
        // Clearing must empty both the in-memory cart and the saved one.
        cartManager.clearCart()
        assertEquals(emptyList<Pair<Int?, Int?>>(), lines())
        assertEquals(emptyList<Pair<Int?, Int?>>(), savedLines())
        assertNull(cartManager.activeStoreFrontId)
    }
}
