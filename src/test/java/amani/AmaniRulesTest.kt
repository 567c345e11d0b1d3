package amani

import ai.amani.sdk.model.mrz.MRZResult
import ai.amani.sdk.modules.document_capture.IDCapture
import app.mrz.MrzCorrector
import app.mrz.MrzHelper
import app.mrz.MrzResultHandler
import app.mrz.MrzTextParser
import io.reactivex.Single
import networkmanager.common.Rx.RetryAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.IOException
import java.util.concurrent.TimeUnit

/** The rules the identity jobs rest on: reading an MRZ the camera saw, and the SDK's retry of failed calls. */
@RunWith(RobolectricTestRunner::class)
class AmaniRulesTest {

    private val reader = MrzResultHandler(MrzTextParser(MrzCorrector(0)))

    @Test
    fun mrzTextIsSplitCorrectedAndKeptForTheIdCapture() {
        // An ID card (TD1, 3 x 30) read in one run without breaks; OCR took 0 for O in the number and O for 0 in a date.
        assertTrue(reader.parseMrz("I<TURA1O345678<6<<<<<<<<<<<<<<" + "8501O32M3012316TUR<<<<<<<<<<<4" + "YILMAZ<<AHMET<<<<<<<<<<<<<<<<<"))
        val id = MrzHelper.result!!
        assertEquals(listOf("850103", "A10345678", "301231"), listOf(id.mRZBirthDate, id.mRZDocumentNumber, id.mRZExpiryDate))

        // A passport (TD3, 2 x 44): a month tens digit that cannot be, and an expiry decade read as 7, are mended.
        assertTrue(reader.parseMrz("P<TURYILMAZ<<AHMET<<<<<<<<<<<<<<<<<<<<<<<<<<\nU123456780TUR8552017M7506306<<<<<<<<<<<<<<02"))
        val passport = MrzHelper.result!!
        assertEquals(listOf("850201", "U12345678", "150630"), listOf(passport.mRZBirthDate, passport.mRZDocumentNumber, passport.mRZExpiryDate))

        // Unreadable text is refused and the last good read stays; IDCapture with its reader on answers from it.
        assertFalse(reader.parseMrz("P<TUR"))
        assertFalse(reader.parseMrz(null))
        var got: MRZResult? = null
        IDCapture.sharedInstance().apply { setIsMRZReaderEnabled(true) }.getMRZ("PA", { got = it }, { })
        assertSame(passport, got)
    }

    @Test
    fun failedCallsAreRetriedWithBackOffOnlyForIoErrors() {
        fun calls(failures: Int, error: () -> Throwable): Pair<Int, Throwable?> {
            var n = 0
            val call = Single.fromCallable { if (++n <= failures) throw error() else "ok" }
            val out = RetryAPI.retryCall(arrayOf(IOException::class.java), TimeUnit.MILLISECONDS, call).map { it as Any }
                .onErrorReturn { it }.blockingGet()
            return n to (out as? Throwable)
        }
        // Two connection failures, then the answer: three tries in all.
        assertEquals(3 to null, calls(2) { IOException("reset") })
        // Still failing after the three retries: four tries, the last error passed on.
        val (tries, error) = calls(9) { IOException("down") }
        assertEquals(4, tries)
        assertEquals("down", error!!.message)
        // Not an I/O error: passed on at once.
        assertEquals(1, calls(9) { IllegalStateException("bad") }.first)
    }
}
