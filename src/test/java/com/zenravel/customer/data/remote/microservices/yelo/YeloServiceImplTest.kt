package com.zenravel.customer.data.remote.microservices.yelo

import android.app.Application
import com.zenravel.customer.data.remote.base.ApiResponse
import com.zenravel.customer.domain.models.request.loginotp.LoginOtpParams
import com.zenravel.customer.domain.models.request.loginviatoken.LoginViaAccessTokenRequest
import com.zenravel.customer.domain.models.request.userexsits.UserExistsParams
import com.zenravel.customer.domain.models.request.verifyotp.VerityLoginOtpRequest
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.android.Android
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import stubs.ByteTestRunner
import org.robolectric.annotation.Config
import stubs.server.YeloReplacementServer

@RunWith(ByteTestRunner::class)
@Config(application = Application::class)
class YeloServiceImplTest {
    private val phone = "+92 3001234567"
    private lateinit var service: YeloServiceImpl

    @Before
    fun setUp() {
        YeloServiceEndPoints.BASE_URL = System.getProperty("yelo.base.url")!!
        startKoin { modules(module { single<HttpClientEngine> { Android.create() } }) }
        service = YeloServiceImpl()
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun httpErrorAndRefusalInTheBodyAreErrors() = runBlocking {
        val expired = service.createLoginViaAccessToken(LoginViaAccessTokenRequest().apply { accessToken = "expired" })
        assertTrue("HTTP 401 → Error", expired is ApiResponse.Error)

        val unknown = service.checkUserExists(UserExistsParams("3009999999"))
        assertEquals(ApiResponse.Error("No account with this phone number"), unknown)
    }

    @Test
    fun wrongOtpIsRejectedAndTheSentOneLogsIn() = runBlocking {
        assertTrue(service.sendLoginOtp(LoginOtpParams(phone)) is ApiResponse.Success)
        val sent = YeloReplacementServer.lastOtp(phone)!!
        val wrong = if (sent == "000000") "111111" else "000000"

        assertEquals(ApiResponse.Error("Invalid OTP"), service.sendLoginVerifyOtp(VerityLoginOtpRequest(phone, wrong, 1)))

        val verified = service.sendLoginVerifyOtp(VerityLoginOtpRequest(phone, sent, 1)) as ApiResponse.Success
        val token = verified.data.data?.accessToken!!
        val login = service.createLoginViaAccessToken(LoginViaAccessTokenRequest().apply { accessToken = token }) as ApiResponse.Success
        assertEquals(phone, login.data.user?.vendorDetails?.phoneNo)
    }
}
