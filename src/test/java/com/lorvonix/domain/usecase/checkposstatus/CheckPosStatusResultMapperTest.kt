/*
 * Tests how CheckPosStatusResultMapper turns a check-POS-status response into a result: success,
 * or a Failure with a specific exception. Each case parses a JSON body with Gson and wraps it in
 * ApiResult.Success before mapping. The mapper is built once around a fake MobileServices whose
 * installed answer reads the mutable installed field, so a test sets that field before it calls
 * map. JUnit 4 makes a new instance for each test method, so installed starts as true in every
 * test.
 */
package com.lorvonix.domain.usecase.checkposstatus

import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.data.model.response.CheckPosStatusResponse
import com.lorvonix.domain.exception.PosApplicationPendingException
import com.lorvonix.domain.exception.PosForceUpdateRequiredException
import com.lorvonix.domain.exception.PosIsNotActiveException
import com.lorvonix.domain.exception.PosIsNotInstalledException
import com.lorvonix.domain.exception.PosRegistrationRequiredException
import com.lorvonix.domain.exception.PosSoftUpdateRequiredException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult
import services.MobileServices
import services.ServiceProvider

/** Soft-POS card payment (PelneLin, end trip): which status lets the driver take the card, and which stops him. */
class CheckPosStatusResultMapperTest {

    /**
     * Read through isAppInstalled on every mapping call, so changing it after the mapper is built
     * still takes effect.
     */
    private var installed = true
    /**
     * Only isAppInstalled varies: the provider is the first enum constant, and Google services and
     * NFC always report true.
     */
    private val mapper = CheckPosStatusResultMapper(object : MobileServices {
        override fun getProvider() = ServiceProvider.values().first()
        override fun isAppInstalled() = installed
        override fun isGoogleServicesAvailable() = true
        override fun hasNfc() = true
    })

    /**
     * The update default is inserted unquoted, so it gives a JSON null for updateInformation; a
     * caller passes a JSON object instead.
     */
    private fun map(status: String, update: String = "null"): ApiResult<Unit> = mapper.mapResult(ApiResult.Success(
        GsonProvider.gson.fromJson("""{"returnCode":0,"data":{"status":"$status","updateInformation":$update}}""",
            CheckPosStatusResponse::class.java)))

    /**
     * Casts without a check, so a Success here throws ClassCastException and fails the test.
     */
    private fun error(result: ApiResult<Unit>): BaseException = (result as ApiResult.Failure).error

    @Test
    fun enabledAndInstalledPosCanTakeThePayment() = assertEquals(ApiResult.Success(Unit), map("ENABLED"))

    @Test
    fun enabledButNotInstalled() {
        // Models an ENABLED status on a device where the POS app is absent.
        installed = false
        assertTrue(error(map("ENABLED")) is PosIsNotInstalledException)
    }

    @Test
    fun requiredUpdateCarriesTheStoreUrl() {
        // Both forced and soft update results carry the same url from updateInformation, and
        // isForced alone chooses which exception is raised.
        val force = error(map("ENABLED", """{"url":"https://store/pos","isForced":true}"""))
        assertEquals("https://store/pos", (force as PosForceUpdateRequiredException).updateURL)
        val soft = error(map("ENABLED", """{"url":"https://store/pos","isForced":false}"""))
        assertEquals("https://store/pos", (soft as PosSoftUpdateRequiredException).updateURL)
    }

    @Test
    fun updateNeverHidesAClosedPos() {
        // A CLOSED status with a forced update still gives registration-required, so the update
        // info does not replace the status outcome.
        assertTrue(error(map("CLOSED", """{"url":"u","isForced":true}""")) is PosRegistrationRequiredException)
        assertTrue("unknown status counts as closed", error(map("SOMETHING_NEW")) is PosRegistrationRequiredException)
    }

    @Test
    fun disabledRejectedAndAppliedPos() {
        assertTrue(error(map("DISABLED")) is PosIsNotActiveException)
        assertTrue(error(map("REJECTED")) is PosIsNotActiveException)
        assertTrue(error(map("APPLIED")) is PosApplicationPendingException)
    }

    @Test
    fun failedCallIsPassedOn() {
        // The mapper must pass on the same error instance, not a copy, which assertSame checks.
        val failure = ApiResult.Failure(BaseException())
        assertSame(failure.error, error(mapper.mapResult(failure)))
    }
}
