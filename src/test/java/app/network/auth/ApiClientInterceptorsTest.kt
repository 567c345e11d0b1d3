/*
 * Sends requests through AuthHeaderInterceptor and ErrorResponseInterceptor in a real OkHttp
 * client whose last interceptor answers in place of a server, so no socket is opened. Both
 * interceptors, and the TokenAuthenticator called directly in the last test, share one
 * AuthSession. That session holds an in-memory store with a driver token and a candidate token,
 * plus an AuthLock whose refresh always yields "renewed". Each test either captures the request
 * that reached the answering interceptor or catches the IOException that execute throws.
 */
package app.network.auth

import auth.AuthLock
import com.lorvonix.data.exception.BadRequestException
import com.lorvonix.data.exception.RetrofitInterceptorException
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import session.InMemorySessionStore
import java.io.IOException
import java.net.UnknownHostException

/**
 * The API client's interceptors as ClientProvider chains them (every REST job rests on them): the bearer
 * token of driver or candidate, a non-2xx answer turned into the app's exception, a 401 renewed once.
 */
class ApiClientInterceptorsTest {

    /**
     * The assertions show the first argument is the token for ordinary calls and the second the
     * one for calls marked Client: Candidate.
     */
    private val store = InMemorySessionStore("driver-token", "candidate-token")
    private val session = AuthSession(store, object : AuthLock {
        override fun refreshToken() = "renewed"
    })

    /** Runs [request] through the interceptors against a server that answers with [answer]. */
    private fun call(request: Request = Request.Builder().url("http://127.0.0.1/x").build(), answer: (Request) -> Response): Response =
        OkHttpClient.Builder()
            .addInterceptor(AuthHeaderInterceptor(session))
            .addInterceptor(ErrorResponseInterceptor(session))
            .addInterceptor(Interceptor { answer(it.request()) })
            .build().newCall(request).execute()

    /**
     * OkHttp's Response.Builder throws on build unless request, protocol, code and message are all
     * set; the body defaults to an empty JSON object.
     */
    private fun response(request: Request, code: Int, body: String = "{}") = Response.Builder()
        .request(request).protocol(Protocol.HTTP_1_1).code(code).message("m")
        .body(body.toResponseBody("application/json".toMediaType())).build()

    /**
     * A call that completes throws AssertionError, which is not an IOException and so escapes the
     * catch and fails the test.
     */
    private fun failure(answer: (Request) -> Response): IOException =
        try { call(answer = answer); throw AssertionError("no exception") } catch (e: IOException) { e }

    @Test
    fun driverCallsCarryTheAccessTokenAndCandidateCallsTheCandidateToken() {
        var seen: Request? = null
        call { seen = it; response(it, 200) }.close()
        assertEquals("Bearer driver-token", seen!!.header("Authorization"))

        // The Client header only marks the call; headers() returning one element shows the
        // candidate bearer replaced the driver bearer instead of being added beside it.
        val candidate = Request.Builder().url("http://127.0.0.1/auth/candidate/login").header("Client", "Candidate").build()
        call(candidate) { seen = it; response(it, 200) }.close()
        assertEquals(listOf("Bearer candidate-token"), seen!!.headers("Authorization"))
        assertNull("the marker header never reaches the server", seen!!.header("Client"))
    }

    @Test
    fun withoutTokenNoAuthorizationIsSent() {
        // With the store's token field cleared, a default request goes out with no Authorization
        // header at all.
        store.token = null
        var seen: Request? = null
        call { seen = it; response(it, 200) }.close()
        assertNull(seen!!.header("Authorization"))
    }

    @Test
    fun errorBodyBecomesBadRequestException() {
        val e = failure {
            response(it, 400, """{"error":{"code":"INVALID_CREDENTIALS","title":"Login failed","message":"Wrong password"},"attributes":[]}""")
        } as BadRequestException
        assertEquals("INVALID_CREDENTIALS", e.data!!.error!!.code)
        assertEquals("Wrong password", e.data!!.error!!.message)
    }

    @Test
    fun unreadableErrorBodyStillGivesBadRequestException() {
        // A body that is not JSON still yields BadRequestException, only with no parsed data.
        val e = failure { response(it, 500, "<html>") } as BadRequestException
        assertNull(e.data)
    }

    @Test
    fun notFoundIsReportedAsUnreachableHost() {
        // A 404 is wrapped as RetrofitInterceptorException holding an UnknownHostException and
        // keeping the code 404.
        val e = failure { response(it, 404) } as RetrofitInterceptorException
        assertTrue(e.exception is UnknownHostException)
        assertEquals(404, e.httpCode)
    }

    @Test
    fun networkFailureIsWrappedWithoutCode() {
        val cause = IOException("reset")
        // The same exception instance is kept as the cause; with no response there is no HTTP
        // code.
        val e = failure { throw cause } as RetrofitInterceptorException
        assertSame(cause, e.exception)
        assertNull(e.httpCode)
    }

    @Test
    fun authenticatorRetriesWithExactlyOneRenewedBearer() {
        val stale = Request.Builder().url("http://127.0.0.1/x").header("Authorization", "Bearer old").build()
        // The route argument is null and the 401 response is built on a request already carrying a
        // bearer; the returned request must hold exactly one Authorization header, the renewed
        // one.
        val retry = TokenAuthenticator(session).authenticate(null, response(stale, 401))!!
        assertEquals(listOf("Bearer renewed"), retry.headers("Authorization"))
    }
}
