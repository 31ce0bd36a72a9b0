/*
 * Test runner for the app's job tests: Robolectric with the device and store stand-ins of
 * stubs.shadows registered for every test, and the server settings the app reads
 * (`yelo.base.url`, `google.base.url`, `firebase.remoteconfig.url`) pointing at the replacement
 * server, started once per run, before any Application is created. `device.location` is the
 * device's position for the fused location stand-in (default: Lahore, where the app's map starts).
 * Each test is a fresh start of the app: after it, the Koin context its ByteApp started and the
 * app's process-wide DataStore are dropped, as a process ends, and the server goes back to its seed.
 * The device has no network but loopback: any other host is refused at once, as offline (the
 * served Firebase SDKs try their backends on their own).
 */
package stubs

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import java.io.IOException
import java.lang.reflect.Method
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import stubs.server.YeloReplacementServer
import stubs.shadows.ShadowAppUpdateManagerFactory
import stubs.shadows.ShadowFirebaseMessaging
import stubs.shadows.ShadowIntercom
import stubs.shadows.ShadowLocationServices
import stubs.shadows.ShadowMapView
import stubs.shadows.ShadowReviewManagerFactory

class ByteTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        startServerOnce()
    }

    override fun afterTest(method: FrameworkMethod, bootstrappedMethod: Method) {
        val appClasses = bootstrappedMethod.declaringClass.classLoader
        val koin = appClasses.loadClass("org.koin.core.context.GlobalContext")
        koin.getMethod("stopKoin").invoke(koin.getField("INSTANCE").get(null))
        appClasses.loadClass("com.zenravel.customer.DataStoreKt").getDeclaredField("dataStore").apply {
            isAccessible = true
            set(null, null)
        }
        YeloReplacementServer.reset()
        // Robolectric calls no @Resetter of the runner's own shadows: the Intercom stand-in's counts start anew
        appClasses.loadClass("stubs.shadows.ShadowIntercom").getMethod("reset").invoke(null)
        super.afterTest(method, bootstrappedMethod)
    }

    override fun getExtraShadows(method: FrameworkMethod): Array<Class<*>> = super.getExtraShadows(method) + SHADOWS

    // The server runs outside the test sandboxes: tests reach the same server object.
    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server")
            .build()

    companion object {
        private val SHADOWS = arrayOf<Class<*>>(
            ShadowFirebaseMessaging::class.java,
            ShadowIntercom::class.java,
            ShadowLocationServices::class.java,
            ShadowAppUpdateManagerFactory::class.java,
            ShadowReviewManagerFactory::class.java,
            ShadowMapView::class.java,
        )

        @Synchronized
        private fun startServerOnce() {
            if (ProxySelector.getDefault() !is LoopbackOnly) ProxySelector.setDefault(LoopbackOnly)
            if (System.getProperty("device.location") == null) System.setProperty("device.location", "31.5204,74.3587")
            val baseUrl = YeloReplacementServer.start()
            System.setProperty("yelo.base.url", baseUrl)
            System.setProperty("google.base.url", baseUrl)
            System.setProperty("firebase.remoteconfig.url", "$baseUrl/firebase/remote-config")
        }
    }
}

/** Connections to loopback go direct; to any other host through a proxy address that refuses them. */
private object LoopbackOnly : ProxySelector() {
    private val refusing = InetSocketAddress("127.0.0.1", 1)

    override fun select(uri: URI): List<Proxy> = when {
        uri.host == null || uri.host == "localhost" || uri.host.startsWith("127.") || uri.host == "[::1]" -> listOf(Proxy.NO_PROXY)
        uri.scheme == "socket" -> listOf(Proxy(Proxy.Type.SOCKS, refusing))
        else -> listOf(Proxy(Proxy.Type.HTTP, refusing))
    }

    override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) = Unit
}
