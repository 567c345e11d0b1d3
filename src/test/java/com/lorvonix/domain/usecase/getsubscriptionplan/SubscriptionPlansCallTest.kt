/*
 * Runs GetSubscriptionPlansUseCase over services created by one backendClient pointed at a locally
 * started DriverBackend. The client and the test share an InMemorySessionStore that holds the
 * access token. The happy path logs in through AuthRemoteDataSource, stores the returned token,
 * then fetches the plans. Without the stored token the request is refused, and the client's
 * renewal callback is the only way left to get a token.
 */
package com.lorvonix.domain.usecase.getsubscriptionplan

import app.extensions.md5Hash
import app.network.auth.backendClient
import app.subscription2.SubscriptionApi
import app.subscription2.SubscriptionRemoteDataSource
import auth.remote.AuthApiService
import auth.remote.AuthRemoteDataSource
import backend.DriverBackend
import com.lorvonix.data.exception.CouldNotRefreshTokenException
import com.lorvonix.data.model.request.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import session.InMemorySessionStore

/**
 * Subscription plans (job G) end to end: SubscriptionApi + SubscriptionRemoteDataSource + GetSubscriptionPlansUseCase
 * against the backend stand-in, for a logged-in driver.
 */
class SubscriptionPlansCallTest {

    /**
     * The backend is started when the test instance is built and stopped after each test. JUnit
     * builds a new instance per test, so every test gets its own server.
     */
    private val backend = DriverBackend(DriverBackend.DEFAULT_EMAIL, DriverBackend.DEFAULT_PASSWORD, 0, 0).start()
    private val store = InMemorySessionStore()
    /**
     * The renewal callback always throws CouldNotRefreshTokenException; the ended-session test
     * expects to find that exception as the failure's cause.
     */
    private val client by lazy { backendClient(backend.url(), store) { throw CouldNotRefreshTokenException() } }
    private val plans by lazy {
        GetSubscriptionPlansUseCase(SubscriptionRemoteDataSource(client.create(SubscriptionApi::class.java)), SubscriptionPlansUiModelMapper())
    }

    @After
    fun stop() = backend.stop()

    @Test
    fun loggedInDriverSeesThePlansInServerOrder() = runBlocking {
        // The password is sent through md5Hash, while the backend was given it plain.
        val login = AuthRemoteDataSource(client.create(AuthApiService::class.java))
            .login(LoginRequest(DriverBackend.DEFAULT_EMAIL, DriverBackend.DEFAULT_PASSWORD.md5Hash(), null, null, null))
        // Saving the token is what lets the plans call below pass authorisation. The casts and !!
        // fail the test if the login did not succeed.
        store.saveAccessToken((login as ApiResult.Success).data.data!!.accessToken!!)

        val result = (plans.execute() as ApiResult.Success).data
        assertEquals("Drive without commission", result.title)
        // Items are compared in the order the server sends them, monthly first.
        assertEquals(listOf("MONTHLY", "WEEKLY"), result.plans.items.map { it.code })
        val monthly = result.plans.items.first()
        assertEquals(listOf("Monthly", "1500 TL", "Subscribe", "Start the Monthly plan?"),
            listOf(monthly.name, monthly.priceText, monthly.buttonText, monthly.promptText))
        assertEquals(listOf("No commission"), monthly.features)
    }

    @Test
    fun endedSessionFailsWithTheRefreshError() = runBlocking {
        // 401, and the renewal fails as AuthClientProvider's does: the caller gets that error, not a generic one.
        val failure = plans.execute() as ApiResult.Failure
        // No token is stored in this test, so the call is refused and the renewal callback's
        // exception surfaces as the cause of the failure's error.
        assertEquals(CouldNotRefreshTokenException::class.java, failure.error.cause!!::class.java)
    }
}
