/*
 * Calls the app's remote clients, resolved from Koin as the test runner sets them up, against the
 * replacement server. Each test checks that a failure arrives as ApiResponse.Error: an HTTP error
 * status, a refusal carried inside a successful body, a wrong OTP, or a map search status other
 * than OK. The successful counterpart is checked alongside each one, so the error mapping is not
 * simply failing every call.
 */
package com.zenravel.customer.data.remote.microservices

import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.data.remote.microservices.yelo.IYeloService
import com.zenravel.customer.data.repository.location.ILocationRepository
import com.zenravel.customer.data.repository.login.ILoginRepository
import com.zenravel.customer.domain.models.request.appconfigration.AppConfigurationParams
import com.zenravel.customer.domain.models.request.locations.SearchLocationParams
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import stubs.ByteTestRunner
import stubs.server.YeloReplacementServer

/** The app's Yelo and Places clients, as Koin wires them, against the replacement server: the error paths jobs rest on. */
@RunWith(ByteTestRunner::class)
class RemoteServicesTest {
    private val koin get() = GlobalContext.get()
    private val phone = "+92 3001234567"

    @Test
    fun httpErrorAndRefusalInTheBodyAreErrors() = runBlocking {
        val yelo = koin.get<IYeloService>()
        // The server answers the token "expired" with HTTP 401.
        val expired = yelo.createLoginViaAccessToken(LoginViaAccessTokenRequest().apply { accessToken = "expired" })
        assertTrue("HTTP 401 is an Error", expired is ApiResponse.Error)

        // The server refuses an unknown phone number inside the body, and its message becomes the
        // error text.
        assertEquals(ApiResponse.Error("No account with this phone number"), koin.get<ILoginRepository>().userExists("3009999999"))
    }

    @Test
    fun wrongOtpIsRejectedAndTheSentOneLogsIn() = runBlocking {
        val login = koin.get<ILoginRepository>()
        assertTrue(login.loginOtp(LoginOtpParams(phone)) is ApiResponse.Success)
        val sent = YeloReplacementServer.lastOtp(phone)!!
        // Picks a six-digit code that is certain to differ from the one sent.
        val wrong = if (sent == "000000") "111111" else "000000"

        assertEquals(ApiResponse.Error("Invalid OTP"), login.verifyOtp(VerityLoginOtpRequest(phone, wrong, 1)))

        val verified = login.verifyOtp(VerityLoginOtpRequest(phone, sent, 1)) as ApiResponse.Success
        // The token from a successful verification logs in as the same phone number.
        val token = verified.data.data?.accessToken!!
        val user = koin.get<IYeloService>().createLoginViaAccessToken(LoginViaAccessTokenRequest().apply { accessToken = token })
        assertEquals(phone, (user as ApiResponse.Success).data.user?.vendorDetails?.phoneNo)
    }

    @Test
    fun placesAnswersOtherThanOkAreErrors() = runBlocking {
        // The map key is taken from the app configuration, the same way the app obtains it.
        val config = koin.get<ILoginRepository>().appConfiguration(AppConfigurationParams()) as ApiResponse.Success
        val key = config.data.data?.mapObject?.androidGoogleApiKey!!
        val locations = koin.get<ILocationRepository>()
        // Only the input and the key vary between the three searches.
        fun search(input: String, key: String) = SearchLocationParams(input, "app", "31.5204,74.3587", "5000", key)

        val found = locations.searchAddress(search("Liberty", key)) as ApiResponse.Success
        assertEquals("place-liberty", found.data.predictions.first().placeId)
        // Non-OK statuses become errors whose message is the status itself: an unknown place gives
        // ZERO_RESULTS and a wrong key gives REQUEST_DENIED.
        assertEquals(ApiResponse.Error("ZERO_RESULTS"), locations.searchAddress(search("Atlantis", key)))
        assertEquals(ApiResponse.Error("REQUEST_DENIED"), locations.searchAddress(search("Liberty", "not-the-key")))
    }
}
