/*
 * Feeds LoginResultMapper.mapAuthentication either a parsed AuthenticationResponse wrapped in
 * ApiResult.Success or an ApiResult.Error around a hand-built BaseException. Success with tokens
 * becomes an AuthenticateDTO, and success without data becomes the EmptyDataException object. The
 * two device-change error codes become dedicated exception types. Any other error is returned as
 * the very same instance.
 */
package com.lorvonix.domain.usecase.login

import app.resources.IdEchoResources
import com.lorvonix.R
import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.exception.DeviceChangeDetectedException
import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.data.exception.VerifyDeviceChangeException
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.AuthenticationResponse
import com.lorvonix.domain.model.uimodel.AuthenticateDTO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import result.ApiResult

/** Driver login (job A): tokens on success, the device-change dialogs, other errors unchanged. */
class LoginResultMapperTest {

    private val resources = IdEchoResources
    private val mapper = LoginResultMapper(resources)

    private fun response(json: String) = GsonProvider.gson.fromJson(json, AuthenticationResponse::class.java)

    /**
     * An anonymous BaseException whose error code and title vary per test. The description is
     * fixed to "details" so the tests can check it is carried over.
     */
    private fun serverError(code: String?, title: String? = null) = ApiResult.Error(object : BaseException() {
        override val errorCode = code
        override val title = title
        override val description = "details"
    })

    @Test
    fun tokensOfASuccessfulLogin() = assertEquals(
        ApiResult.Success(AuthenticateDTO("a", "r")),
        mapper.mapAuthentication(ApiResult.Success(response("""{"returnCode":0,"data":{"accessToken":"a","refreshToken":"r"}}""")))
    )

    @Test
    fun successWithoutDataIsAnError() {
        val result = mapper.mapAuthentication(ApiResult.Success(response("""{"returnCode":0}""")))
        // assertSame works because EmptyDataException is a single object, not a new instance per
        // failure.
        assertSame(EmptyDataException, (result as ApiResult.Failure).error)
    }

    @Test
    fun deviceChangeDetectedFallsBackToTheAppTitle() {
        // Called with no title, so the mapper has to supply one from resources.
        val error = (mapper.mapAuthentication(serverError("device_change_detected")) as ApiResult.Failure).error
        // The cast fails the test with ClassCastException if another exception type is produced.
        error as DeviceChangeDetectedException
        assertEquals(resources.getString(R.string.title_device_change_detected), error.title)
        assertEquals("details", error.description)
    }

    @Test
    fun verifyDeviceChangeKeepsTheServerTitle() {
        val error = (mapper.mapAuthentication(serverError("verify_device_change", "Server title")) as ApiResult.Failure).error
        assertEquals("Server title", (error as VerifyDeviceChangeException).title)
    }

    @Test
    fun otherErrorsPassUnchanged() {
        val failure = serverError("invalid_credentials")
        // The mapper returns the same instance, not a copy, for an error code it does not handle.
        assertSame(failure, mapper.mapAuthentication(failure))
    }
}
