/*
 * Checks application start-up under a test runner. One test covers the application instance, the
 * endpoint, SDK start-up and the whole Koin graph; the other covers the remote-config repository's
 * values with the template and with no values at all. Both read the container through
 * GlobalContext, so ByteApp must have started Koin before they run.
 */
package com.zenravel.customer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.zenravel.customer.data.local.datastore.sources.IUserRepository
import com.zenravel.customer.data.remote.microservices.yelo.YeloServiceEndPoints
import com.zenravel.customer.data.repository.firebase.ConfigKeys
import com.zenravel.customer.data.repository.firebase.RemoteConfigRepository
import com.zenravel.customer.data.repository.otp.IOtpRepository
import com.zenravel.customer.firebase.analytics.AnalyticsController
import com.zenravel.customer.firebase.analytics.FireBaseAnalytics
import com.zenravel.customer.firebase.models.appupdateconfig.CustomerAppUpdateConfig
import com.zenravel.customer.firebase.models.otpconfigs.OtpConfigs
import com.zenravel.customer.firebase.usecase.GetSplashScreenTextsUseCase
import com.zenravel.customer.platform.ByteAppPlatform
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import stubs.ByteTestRunner
import stubs.withRemoteConfig

/** S1 start: ByteApp starts Koin and the SDKs without a network; remote config comes from the server's template. */
@RunWith(ByteTestRunner::class)
class ByteAppTest {

    /**
     * A getter, so each use reads the current global Koin instance rather than one captured when
     * the test object was built.
     */
    private val koin get() = GlobalContext.get()

    @OptIn(KoinInternalApi::class)
    @Test
    fun s1_byteAppStartsKoinAndTheSdksAndEveryDefinitionResolves() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is ByteApp)
        // The endpoint constant has to equal the yelo.base.url system property of the test JVM.
        assertEquals(System.getProperty("yelo.base.url"), YeloServiceEndPoints.BASE_URL)
        assertTrue(FirebaseApp.getApps(app).isNotEmpty())
        assertNotNull(Intercom.client())
        // The !! makes a missing session id fail the test with an exception before the prefix is
        // checked.
        assertTrue(FireBaseAnalytics.sessionId!!.startsWith("session_"))

        // Several registry keys can lead to one definition, for example when a definition is also
        // bound to a secondary type, so distinct() resolves each definition once. Getting every
        // one fails the test if any dependency in the graph cannot be built.
        val definitions = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        definitions.forEach { koin.get<Any>(it.primaryType, it.qualifier) }
        val types = definitions.map { it.primaryType }
        // Only primary types are compared, so each of these four must be the primary type of some
        // definition, not just a secondary binding.
        listOf(IUserRepository::class, IOtpRepository::class, AnalyticsController::class, ByteAppPlatform::class)
            .forEach { assertTrue("$it is defined", it in types) }

        // The use case is invoked and only the first emission of its flow is taken; runBlocking
        // keeps the test synchronous. The template is expected to yield four texts, the first
        // being the greeting checked below.
        val splashTexts = runBlocking { koin.get<GetSplashScreenTextsUseCase>()().first() }
        assertEquals("Good food starts here", splashTexts.first())
        assertEquals(4, splashTexts.size)
    }

    @Test
    fun remoteConfigRepositoryReadsTheTemplateAndFallsBackWhenItHasNoValue() {
        val repository = koin.get<RemoteConfigRepository>()
        // Values taken from the template: a 30-second resend timer, a threshold of 3 resends, and
        // app update version code 250.
        assertEquals(OtpConfigs(resend_timer_in_seconds = 30, resend_count_threshold = 3), repository.otpConfigs)
        assertEquals(250, repository.appUpdateConfigs.versionCode)

        // Every config key is mapped to null, so within the block no key has a value and each
        // property shows its fallback: OtpConfigs with 60 seconds and 1 resend, a default
        // CustomerAppUpdateConfig, no pickup locations, and null general configs.
        val noValues = ConfigKeys.entries.associate { it.key to null }
        withRemoteConfig(noValues) {
            assertEquals(OtpConfigs(resend_timer_in_seconds = 60, resend_count_threshold = 1), repository.otpConfigs)
            assertEquals(CustomerAppUpdateConfig(), repository.appUpdateConfigs)
            assertTrue(repository.bytePickupLocation.pickup_locations.isEmpty())
            assertNull(repository.generalAppConfigs)
        }
    }
}
