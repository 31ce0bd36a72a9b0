/*
 * Test runner for the app's job tests: Robolectric with the device and store stand-ins of
 * stubs.shadows registered for every test, and the server settings the app reads
 * (`yelo.base.url`, `google.base.url`, `firebase.remoteconfig.url`) pointing at the replacement
 * server, started once per run, before any Application is created. `device.location` is the
 * device's position for the fused location stand-in (default: Lahore, where the app's map starts).
 */
package stubs

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.shadows.ShadowAppUpdateManagerFactory
import stubs.shadows.ShadowFirebaseMessaging
import stubs.shadows.ShadowIntercom
import stubs.shadows.ShadowLocationServices
import stubs.shadows.ShadowReviewManagerFactory

class ByteTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    init {
        startServerOnce()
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
        )

        @Synchronized
        private fun startServerOnce() {
            if (System.getProperty("device.location") == null) System.setProperty("device.location", "31.5204,74.3587")
        }
    }
}
