/*
 * Reads an identity document's chip over NFC and uploads the result, through one shared NFC
 * object. Either start overload gets the birth date, expiry date and document number: one checks
 * caller-supplied values with ValidFormat, the other reads them from a bitmap with GetMRZ. The
 * values then go into SessionManager before NFCStart authenticates against the tag. upload hands
 * the upload to UploadNFC. Callbacks sit in instance fields, so each call replaces the one a
 * previous call stored.
 */
package ai.amani.sdk.modules.nfc;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.INfcCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;
import ai.amani.sdk.modules.document_capture.mrz.GetMRZ;
import ai.amani.sdk.modules.nfc.start.NFCStart;
import ai.amani.sdk.modules.nfc.upload.UploadNFC;

import android.content.Context;
import android.graphics.Bitmap;
import android.nfc.Tag;

import androidx.fragment.app.FragmentActivity;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.Objects;

import kotlin.Unit;

@Instrumented
public final class NFC {
    /**
     * Holds the one lazily created instance; volatile makes the assignment visible to other
     * threads.
     */
    private static volatile NFC mNFC;
    public static final Companion Companion = new Companion();

    private INfcCallBack callBackNFC;
    private IUploadCallBack callBackU;

    private NFC() {}

    public static synchronized NFC sharedInstance() {
        return Companion.sharedInstance();
    }

    /**
     * @param tag NFC tag detected by the caller.
     */
    public final void start(
        Tag tag,
        Context applicationContext,
        String birthDate,
        String expireDate,
        String documentNumber,
        INfcCallBack callBack
    ) {
        callBackNFC = callBack;
        ValidFormat validFormat = new ValidFormat();
        if (validFormat.isValid(birthDate, expireDate, documentNumber)) {
            nfc(tag, applicationContext, birthDate, expireDate, documentNumber);
        } else {
            // On invalid input no tag access happens; the values are only logged before the
            // failure callback.
            LogInstrumentation.d(
                "InvalidNVI",
                "NFC.start(): invalid date format. Date formats must be; yyMMdd \nYour expiry date: " + expireDate
                    + "\nYour birth date: " + birthDate
                    + "\nYour document number:" + documentNumber
            );
            // Reports failure as a null result, false and a message; a null callback throws
            // NullPointerException here.
            Objects.requireNonNull(callBackNFC).cb(null, false, "NVI format is invalid");
        }
    }

    /**
     * Reads the MRZ data from the given bitmap first, then starts the NFC read with it.
     */
    public final void start(
        Tag tag,
        Context applicationContext,
        String documentNumber,
        Bitmap imageBitmap,
        INfcCallBack callBack
    ) {
        callBackNFC = callBack;

        // A null documentNumber throws before any MRZ work starts; the NFC read begins only inside
        // the success lambda, after recognition finishes.
        new GetMRZ().requestMRZ(imageBitmap, Objects.requireNonNull(documentNumber), (MRZResult mrzResult) -> {
            nfc(
                tag,
                applicationContext,
                mrzResult.getMRZBirthDate(),
                mrzResult.getMRZExpiryDate(),
                mrzResult.getMRZDocumentNumber()
            );
            return Unit.INSTANCE;
        }, (AmaniError error) -> {
            // Recognition failure reaches the caller as a null result, false and a fixed message;
            // the AmaniError details are not passed on.
            Objects.requireNonNull(callBackNFC).cb(null, false, "MRZ request failed");
            return Unit.INSTANCE;
        });
    }

    private void nfc(
        Tag tag,
        Context applicationContext,
        String birthDate,
        String expireDate,
        String documentNumber
    ) {

        // All three values are stored in SessionManager before nfcAuth is called.
        SessionManager.setDocumentNo(documentNumber);
        SessionManager.setBirthDate(birthDate);
        SessionManager.setExpireDate(expireDate);
        NFCStart nfcStart = new NFCStart();
        // Throws NullPointerException if the start call received a null callback.
        nfcStart.setNfcCallBack(Objects.requireNonNull(callBackNFC));
        nfcStart.nfcAuth(tag, applicationContext);
    }


    public final void upload(FragmentActivity activity, String docType, IUploadCallBack callBack) {
        callBackU = callBack;
        uploadNFC(activity, docType);
    }

    private void uploadNFC(FragmentActivity activity, String docType) {
        UploadNFC uploadNFC = new UploadNFC(activity);
        // A null callback passed to upload makes this throw instead of starting the upload.
        uploadNFC.uploadNFC(docType, Objects.requireNonNull(callBackU));
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Creates the instance on the first call only; every later call returns that same object.
         */
        public final synchronized NFC sharedInstance() {
            if (mNFC == null) {
                synchronized (NFC.Companion) {
                    mNFC = new NFC();
                }
            }
            return Objects.requireNonNull(mNFC);
        }
    }
}
