/*
 * Logs a driver in through a real Retrofit AuthApiService, built by backendClient, against a
 * DriverBackend started with one phone number and password. The tests check the ApiResult that
 * AuthRemoteDataSource returns. Passwords are sent as their MD5 hash. Every renewal the client
 * asks for is a fresh login, counted in renewals, so a test can tell whether a 401 forced a
 * refresh.
 */
package auth.remote

import app.extensions.md5Hash
import app.network.auth.backendClient
import backend.DriverBackend
import com.lorvonix.data.exception.BadRequestException
import com.lorvonix.data.model.request.LoginRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult
import session.InMemorySessionStore

/**
 * Driver login (job A) end to end: AuthApiService (Retrofit) + the API client's interceptors + AuthRemoteDataSource,
 * against the backend stand-in.
 */
class LoginCallTest {

    private val backend = DriverBackend("5321234567", "secret", 0, 0).start()
    private var renewals = 0

    private val store = InMemorySessionStore()

    /**
     * The renewal lambda runs inside the client's authenticator. runBlocking lets it call the
     * suspend login, and the new access token it returns is used for the retry.
     */
    private val remote: AuthRemoteDataSource by lazy {
        // The stand-in for the refresh: logs in again, as a renewed session would.
        val api = backendClient(backend.url(), store) {
            runBlocking {
                renewals++
                (login("secret".md5Hash()) as ApiResult.Success).data.data!!.accessToken!!
            }
        }
        AuthRemoteDataSource(api.create(AuthApiService::class.java))
    }

    private suspend fun login(password: String) = remote.login(LoginRequest("5321234567", password, null, null, null))

    @After
    fun stop() = backend.stop()

    @Test
    fun loginWithMd5PasswordGivesTokensThatOpenDriverCalls() = runBlocking {
        val result = login("secret".md5Hash())
        val data = (result as ApiResult.Success).data.data!!
        assertTrue(data.accessToken!!.isNotEmpty() && data.refreshToken!!.isNotEmpty())

        // Logout carries this token as its bearer; renewals staying 0 shows it was accepted
        // without a refresh.
        store.saveAccessToken(data.accessToken!!)
        assertTrue(remote.logout() is ApiResult.Success)
        assertEquals(0, renewals)
    }

    @Test
    fun wrongPasswordIsAFailureCarryingTheServerError() = runBlocking {
        val result = login("wrong".md5Hash())
        // The error mapped by ErrorResponseInterceptor arrives as the cause of the failure's
        // error.
        val cause = (result as ApiResult.Failure).error.cause as BadRequestException
        assertEquals("INVALID_CREDENTIALS", cause.data!!.error!!.code)
        assertEquals("The phone number or the password is wrong.", cause.data!!.error!!.message)
    }

    @Test
    fun staleTokenIsRenewedOnceAndTheCallRetried() = runBlocking {
        // A token the backend never issued makes logout fail with 401 first. The authenticator
        // then renews exactly once and the retried call succeeds.
        store.saveAccessToken("expired")
        assertTrue(remote.logout() is ApiResult.Success)
        assertEquals(1, renewals)
    }
}
