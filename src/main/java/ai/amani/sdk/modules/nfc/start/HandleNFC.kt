/*
 * Builds an MRZ key for an NFC-detected document from the document number, birth date and expiry
 * date held in SessionManager. It then loads optional CSCA certificates into a trust store and
 * starts the chip read through NFCDocumentTag. Each read's disposable goes into one
 * CompositeDisposable, so handleNfcTag runs per tag and nfcDispose runs once when reading ends.
 * getData is a separate intent-bundle helper.
 */
package ai.amani.sdk.modules.nfc.start

import ai.amani.base.util.KeyStoreUtils
import ai.amani.base.util.SessionManager
import ai.amani.sdk.modules.nfc.util.NFCDocumentTag
import android.content.Context
import android.content.Intent
import android.nfc.Tag
import android.os.Bundle
import android.os.Environment
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import net.sf.scuba.data.Gender
import org.jmrtd.MRTDTrustStore
import org.jmrtd.lds.icao.MRZInfo
import io.reactivex.disposables.CompositeDisposable

@Instrumented
class HandleNFC {
    /**
     * Keeps the last MRZ that built without an exception and is never reset, so a call whose
     * values fail both constructions reuses the previous key; on a fresh instance the later
     * non-null assertion throws instead.
     */
    private var mrzInfo: MRZInfo? = null
    /**
     * Once disposed, RxJava disposes anything added afterwards immediately, so a read started
     * after nfcDispose does not stay alive.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val logTag = "HandleNFCClass"

    /**
     * Returns the nested bundle stored under [key], or null when the intent carries no extras.
     */
    fun getData(intent: Intent, key: String): Bundle? {
        val bundle = intent.extras
        if (bundle != null) {
            return bundle.getBundle(key)
        }
        return null
    }

    /**
     * Inputs are chosen by precedence. The stored document number, birth date and expiry date win
     * when all three are non-empty. Otherwise the scanned MRZ value is used when its three fields
     * are non-null. Otherwise mrzInfo keeps its earlier value.
     */
    fun handleNfcTag(tag: Tag, context: Context,callback: NFCDocumentTag.PassportCallback) {
        // Build the MRZ as an ID card first, then as a passport; a later success replaces an earlier one
        if (SessionManager.getDocumentNo().isNotEmpty() && SessionManager.getBirthDate()
                .isNotEmpty() && SessionManager.getExpireDate()
                .isNotEmpty()
        ) {
            // A constructor exception is only logged, so the second construction below still runs.
            try {
                mrzInfo = MRZInfo(
                    "I",
                    "",
                    SessionManager.getDocumentNo(),
                    "",
                    SessionManager.getBirthDate(),
                    Gender.UNKNOWN,
                    SessionManager.getExpireDate(),
                    "",
                    "",
                    "",
                    ""
                )
            } catch (e: Exception) {
                LogInstrumentation.d(
                    logTag,
                    "handleNfcTag: documentCode doesn't contain I, checking for Passport NFC."
                )
            }

            try {
                mrzInfo = MRZInfo(
                    "",
                    "",
                    "",
                    "",
                    SessionManager.getDocumentNo(),
                    "",
                    SessionManager.getBirthDate(),
                    Gender.UNKNOWN,
                    SessionManager.getExpireDate(),
                    ""
                )
            } catch (e: Exception) {
                LogInstrumentation.d(
                    logTag,
                    "handleNfcTag: documentCode doesn't contain P, checking for ID Card NFC."
                )
            }

        } else if (SessionManager.getMrzValue().mrzDocumentNumber != null && SessionManager.getMrzValue().mrzExpiryDate != null && SessionManager.getMrzValue().mrzBirthDate != null) {
            // Same two attempts as above, fed from the scanned MRZ fields instead of the stored
            // values.
            try {
                mrzInfo = MRZInfo(
                    "I",
                    "",
                    SessionManager.getMrzValue().mrzDocumentNumber,
                    "",
                    SessionManager.getMrzValue().mrzBirthDate,
                    Gender.UNKNOWN,
                    SessionManager.getMrzValue().mrzExpiryDate,
                    "",
                    "",
                    "",
                    ""
                )
            } catch (e: Exception) {
                LogInstrumentation.d(
                    "TAG",
                    "handleNfcTag: documentCode doesn't contain I, checking for Passport NFC."
                )
            }

            try {
                mrzInfo = MRZInfo(
                    "",
                    "",
                    "",
                    "",
                    SessionManager.getMrzValue().mrzDocumentNumber,
                    "",
                    SessionManager.getMrzValue().mrzBirthDate,
                    Gender.UNKNOWN,
                    SessionManager.getMrzValue().mrzExpiryDate,
                    ""
                )
            } catch (e: Exception) {
                LogInstrumentation.d(
                    "TAG",
                    "handleNfcTag: documentCode doesn't contain P, checking for ID Card NFC."
                )
            }

        }

        // getExternalFilesDir returns null when shared storage is unavailable, and the assertion
        // then throws before any chip access.
        val keyStore = KeyStoreUtils().readKeystoreFromFile(
            context.getExternalFilesDir(
                Environment.DIRECTORY_DOWNLOADS)!!)
        val trustStore = MRTDTrustStore()
        // Without a keystore file the trust store stays empty, and the read proceeds with no CSCA
        // certificates.
        if (keyStore != null) {
            val certStore = KeyStoreUtils().toCertStore(keyStore = keyStore)
            trustStore.addAsCSCACertStore(certStore)
        }


        LogInstrumentation.d(logTag, "NFCDocumentTag().handleTag called")
        // The returned disposable is tracked so that nfcDispose can cancel an unfinished read.
        disposables.add(
            NFCDocumentTag().handleTag(context, tag, mrzInfo!!, trustStore,callback)
        )
    }

    fun nfcDispose() {
        // The isDisposed guard makes repeated calls do nothing further.
        if (!disposables.isDisposed)
            disposables.dispose()
    }
}
