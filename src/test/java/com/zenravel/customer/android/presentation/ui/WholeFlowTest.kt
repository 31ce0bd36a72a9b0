package com.zenravel.customer.android.presentation.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.ByteTestRunner
import stubs.shadows.ShadowGeocoderStandIn
import stubs.server.DELIVERED
import stubs.server.ORDERED
import stubs.server.YeloReplacementServer
import stubs.server.orderJson
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The app as its users run it: start, log in, order from a storefront's catalogue with cash, and find the order again. */
@RunWith(ByteTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp", shadows = [ShadowGeocoderStandIn::class])
class WholeFlowTest {

    private val screens = AppScreens()

    @Before
    fun setUp() = screens.install()

    @After
    fun tearDown() = screens.uninstall()

    private companion object {
        // This is the paymentMethod the placed order must carry after Cash is chosen.
        const val CASH = 8
    }

    @Test
    fun startLogInOrderWithCashAndFindTheOrder() = with(screens) {
        val home = logInFromTheLauncher("3001234567")
        waitFor("Biryani House")
        click("Biryani House")
        waitFor("Beef Biryani")
        // More than one clickable node shows the dish name, so the last one is taken.
        click("Beef Biryani", last = true)
        waitFor("Add")
        click("Add")
        waitFor("1 item", substring = true)
        click("1 item", substring = true)
        waitFor("Order Now")
        waitFor("Use Byte wallet (PKR 1,500)")  // the bill's wallet balance has come
        toggle("Use Byte wallet (PKR 1,500)")  // the wallet is on by default
        click("Cash")
        // The order is placed by swiping the "Order Now" control, not by tapping it.
        swipeRight("Order Now")
        // The server records the order asynchronously, so the test waits for it instead of reading
        // at once.
        waitUntil { YeloReplacementServer.state.orders.any { it.status == ORDERED } }
        val order = YeloReplacementServer.state.orders.single { it.status == ORDERED }
        assertEquals(listOf(2001, CASH), listOf(order.storefrontId, order.paymentMethod))
        waitFor("Order Tracking")

        // Delivered on the server, so the history lists it with a delivery date.
        YeloReplacementServer.setOrderStatus(order.jobId, DELIVERED)
        // back through checkout and the catalogue to the home screen
        repeat(3) { home.onActivity { it.onBackPressedDispatcher.onBackPressed() }; idle(1000) }
        waitFor("Account")
        click("Account")
        waitFor("Order History")
        click("Order History")
        // the delivered order heads the history
        waitFor("Get Help")
        // the history shows the day it is delivered on, the next day for an order placed just before midnight
        val deliveredOn = Instant.parse(orderJson(order)["job_delivery_datetime"] as String).atZone(ZoneId.systemDefault())
            .format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH))
        // The destructuring takes the first three texts on screen and throws if there are fewer.
        val (title, restaurant, date) = screen()
        // The date line can continue past the date, so only its leading characters are compared.
        assertEquals(listOf("Order History", "Biryani House", deliveredOn), listOf(title, restaurant, date.take(deliveredOn.length)))
        home.close()
    }
}
