/*
 * Reads an identity document over NFC and saves its face image as session data for a later upload.
 * nfcAuth passes the tag, the context and an anonymous PassportCallback to HandleNFC, and each
 * outcome comes back only through the INfcCallBack set with setNfcCallBack. That callback must be
 * set before any result arrives, because getNfcCallBack throws while it is unset. On success the
 * face is JPEG-compressed, Base64-encoded and given a data URI prefix, then stored in
 * SessionManager together with the MRZ text and the image size, where UploadNFC later reads them.
 */
package ai.amani.sdk.modules.nfc.start;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.INfcCallBack;
import ai.amani.sdk.modules.nfc.data.Passport;
import ai.amani.sdk.modules.nfc.data.PersonDetails;
import ai.amani.sdk.modules.nfc.util.NFCDocumentTag;
import ai.amani.sdk.modules.nfc.util.NFCException;

import android.content.Context;
import android.graphics.Bitmap;
import android.nfc.Tag;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.ByteArrayOutputStream;

import net.sf.scuba.smartcards.CardServiceException;

import org.jmrtd.AccessDeniedException;
import org.jmrtd.BACDeniedException;
import org.jmrtd.PACEException;

@Instrumented
public final class NFCStart {

    /**
     * Tag for the card and general exception logs written by the callback below.
     */
    public final String logTag = "NFCScanActivity";

    /**
     * Null until setNfcCallBack is called; reading it through getNfcCallBack before then throws.
     */
    public INfcCallBack nfcCallBack;
    /**
     * Does the actual tag reading; setHandleNFC can replace it but rejects null.
     */
    public HandleNFC handleNFC = new HandleNFC();
    public Bitmap faceImage;
    /**
     * Turns a raw exception message into the text sent to the callback on card and general
     * failures.
     */
    public NFCException nfcException = new NFCException();

    /**
     * Empty until a read succeeds, then the Base64 JPEG with the data:image/jpeg;base64, prefix.
     */
    public String encodedNfc = "";
    /**
     * MRZ text from the passport's person details, or null when the passport has no person
     * details.
     */
    public String mrzValue;

    /**
     * Pixel size of the last face image; it is also stored in SessionManager in the order width,
     * height.
     */
    public int width;
    public int height;
    public String imageBase64;

    public Tag nfcTag;

    public final String getImageBase64() {
        return this.imageBase64;
    }

    public final void setImageBase64(String imageBase64) {
        this.imageBase64 = imageBase64;
    }

    public final String getEncodedNfc() {
        return this.encodedNfc;
    }

    public final void setEncodedNfc(String encodedNfc) {
        this.encodedNfc = encodedNfc;
    }

    public final int getWidth() {
        return this.width;
    }

    public final void setWidth(int i) {
        this.width = i;
    }

    public final int getHeight() {
        return this.height;
    }

    public final void setHeight(int i) {
        this.height = i;
    }

    public final Tag getTag() {
        return this.nfcTag;
    }

    public final void setTag(Tag tag) {
        this.nfcTag = tag;
    }

    public final HandleNFC getHandleNFC() {
        return this.handleNFC;
    }

    /**
     * Kotlin's throwUninitializedPropertyAccessException always throws, so the return null after
     * it is never reached.
     */
    public final INfcCallBack getNfcCallBack() {
        INfcCallBack iNfcCallBack = this.nfcCallBack;
        if (iNfcCallBack != null) {
            return iNfcCallBack;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nfcCallBack");
        return null;
    }

    public final void setNfcCallBack(INfcCallBack iNfcCallBack) {
        Intrinsics.checkNotNullParameter(iNfcCallBack, "<set-?>");
        this.nfcCallBack = iNfcCallBack;
    }

    public final void setHandleNFC(HandleNFC handleNFC) {
        Intrinsics.checkNotNullParameter(handleNFC, "<set-?>");
        this.handleNFC = handleNFC;
    }

    public final NFCException getNfcException() {
        return this.nfcException;
    }

    public final void setNfcException(NFCException nFCException) {
        Intrinsics.checkNotNullParameter(nFCException, "<set-?>");
        this.nfcException = nFCException;
    }

    /**
     * The result is never returned; it reaches the caller only through the callback object built
     * below. applicationContext must be non-null, and tag is checked only after that object is
     * built.
     */
    public final void nfcAuth(Tag tag, Context applicationContext) {
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");

        NFCDocumentTag.PassportCallback p = new NFCDocumentTag.PassportCallback() {

            @Override
            public void onPassportRead(Passport passport) {
                Intrinsics.checkNotNull(passport);
                // A read with no face is reported as a failure and writes nothing to
                // SessionManager.
                if (!(passport.getFace() != null)) {
                    LogInstrumentation.d("TAG", "getFace() is null");
                    INfcCallBack nfcCallBack2 = getNfcCallBack();
                    Intrinsics.checkNotNull(nfcCallBack2);
                    nfcCallBack2.cb(null, false, "Biometric photo not found");
                    return;
                }
                faceImage = passport.getFace();
                PersonDetails personDetails = passport.getPersonDetails();
                // When the person details are absent the MRZ is null, and that null is still
                // stored in the session.
                mrzValue = personDetails != null ? personDetails.getMrzValue() : null;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                Bitmap bitmap = faceImage;
                Intrinsics.checkNotNull(bitmap);
                // Quality 100 is the highest JPEG setting, so the encoded string gets longer as
                // the face image gets larger.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                // Flag 0 is Base64.DEFAULT, as the check below names it.
                String encodeToString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 0);
                Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(byteArray, Base64.DEFAULT)");
                // encodedNfc holds the bare Base64 text first; the prefix is added only after the
                // size has been read.
                setEncodedNfc(encodeToString);
                Bitmap bitmap2 = faceImage;
                Intrinsics.checkNotNull(bitmap2);
                setWidth(bitmap2.getWidth());
                Bitmap bitmap3 = faceImage;
                Intrinsics.checkNotNull(bitmap3);
                setHeight(bitmap3.getHeight());

                // For example, Base64 text "abc" becomes "data:image/jpeg;base64,abc", and this
                // prefixed string is the one SessionManager receives.
                setEncodedNfc(Intrinsics.stringPlus("data:image/jpeg;base64,", getEncodedNfc()));
                // The image, the MRZ and the size are all written before the success callback, so
                // an upload started from that callback can read all three.
                SessionManager.setNFC(getEncodedNfc());
                SessionManager.setMrzOnlyValue(mrzValue);
                SessionManager.setNfcWidthAndHeight(getWidth(), getHeight());

                // faceImage cannot be null here because of the early return above, so a successful
                // read always reaches the callback.
                if (faceImage != null) {
                    INfcCallBack nfcCallBack = getNfcCallBack();
                    Intrinsics.checkNotNull(nfcCallBack);
                    nfcCallBack.cb(faceImage, true, null);
                }
            }

            @Override
            public void onCardException(CardServiceException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                INfcCallBack nfcCallBack = getNfcCallBack();
                Intrinsics.checkNotNull(nfcCallBack);
                NFCException nfcException = getNfcException();
                String message = exception.getMessage();
                // The message must be non-null: checkNotNull throws otherwise, and the caller's
                // callback is then never called.
                Intrinsics.checkNotNull(message);
                nfcCallBack.cb(null, false, nfcException.exceptionHandler(message));
                LogInstrumentation.d(logTag, Intrinsics.stringPlus("onGeneralException: ", exception.getMessage()));
            }

            @Override
            public void onGeneralException(Exception exception) {
                INfcCallBack nfcCallBack = getNfcCallBack();
                Intrinsics.checkNotNull(nfcCallBack);
                NFCException nfcException = getNfcException();
                Intrinsics.checkNotNull(exception);
                String message = exception.getMessage();
                // Same rule as for card errors: a null message throws instead of calling back.
                Intrinsics.checkNotNull(message);
                nfcCallBack.cb(null, false, nfcException.exceptionHandler(message));
                LogInstrumentation.d(logTag, Intrinsics.stringPlus("onGeneralException: ", exception.getMessage()));
            }

            // The start and finish of the read need no action, so no progress is reported to the
            // caller.
            @Override
            public void onPassportReadStart() {
            }

            @Override
            public void onPassportReadFinish() {
            }

            // Access, BAC and PACE failures each send a fixed message instead of a text mapped by
            // NFCException.
            @Override
            public void onAccessDeniedException(AccessDeniedException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                INfcCallBack nfcCallBack = getNfcCallBack();
                Intrinsics.checkNotNull(nfcCallBack);
                nfcCallBack.cb(null, false, "Access denied");
            }

            @Override
            public void onBACDeniedException(BACDeniedException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                INfcCallBack nfcCallBack = getNfcCallBack();
                Intrinsics.checkNotNull(nfcCallBack);
                nfcCallBack.cb(null, false, "BAC Failed");
            }

            @Override
            public void onPACEException(PACEException exception) {
                Intrinsics.checkNotNullParameter(exception, "exception");
                INfcCallBack nfcCallBack = getNfcCallBack();
                Intrinsics.checkNotNull(nfcCallBack);
                nfcCallBack.cb(null, false, "PACE Failed");
            }
        };

        LogInstrumentation.d("TAG", "nfcAuthTask: handleNFCTag called,");
        Intrinsics.checkNotNull(tag);
        // Uses getHandleNFC, so a handler set through setHandleNFC takes over every later read.
        getHandleNFC().handleNfcTag(tag, applicationContext, p);

    }

}
