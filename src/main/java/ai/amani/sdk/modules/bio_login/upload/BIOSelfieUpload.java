/*
 * Uploads the stored selfie image on a background thread and reports the outcome through a
 * BioLoginUploadCallBack. request checks its arguments and saves the callback in a field, then
 * startUpload starts a thread that runs uploadSelfie. That thread prepares a Looper and loads the
 * selfie path from SessionManager. It then decodes and rotates the bitmap, encodes it to Base64,
 * clears the selfie cache, and passes a one-element list to HitBIOUploadApi along with the same
 * callback. When the image is missing or encoding returns null, it calls cb(false) and, if an
 * AmaniEvent callback is set, reports SELFIE_NULL_ERROR under "SELFIE".
 */
package ai.amani.sdk.modules.bio_login.upload;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ai.amani.base.util.CacheUtility;
import ai.amani.base.util.ExtentionsKt;
import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.BioLoginUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.bio_login.UploadConfiguration;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.upload.HitBIOUploadApi;

import android.graphics.Bitmap;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class BIOSelfieUpload {
    /**
     * Set by request before the thread starts; the failure paths assert it is non-null, so calling
     * startUpload without setting it makes them throw.
     */
    public BioLoginUploadCallBack callBack;

    public final void startUpload(String token, int parentCustomerNo, UploadConfiguration uploadConfiguration) {
        // Each upload gets a new API object, which the thread's lambda captures.
        HitBIOUploadApi hitBIOUploadApi = new HitBIOUploadApi();
        new Thread(() -> uploadSelfie(BIOSelfieUpload.this, hitBIOUploadApi, token, parentCustomerNo, uploadConfiguration)).start();
    }

    public final void request(String docType, String token, int parentCustomerNo, UploadConfiguration uploadConfiguration, BioLoginUploadCallBack iUploadCallBack) {
        Intrinsics.checkNotNullParameter(docType, "docType");
        Intrinsics.checkNotNullParameter(token, "token");
        Intrinsics.checkNotNullParameter(uploadConfiguration, "uploadConfiguration");
        Intrinsics.checkNotNullParameter(iUploadCallBack, "iUploadCallBack");
        // Assigned before startUpload, so the callback is visible to the worker thread once it
        // starts.
        this.callBack = iUploadCallBack;
        startUpload(token, parentCustomerNo, uploadConfiguration);
    }

    /**
     * Runs on the worker thread and returns nothing; every outcome leaves through the callback or
     * the AmaniEvent error hook.
     */
    public static final void uploadSelfie(BIOSelfieUpload selfieUpload, HitBIOUploadApi hitBIOUploadApi, String token, int parentCustomerNo, UploadConfiguration uploadConfiguration) {
        Intrinsics.checkNotNullParameter(selfieUpload, "this$0");
        Intrinsics.checkNotNullParameter(hitBIOUploadApi, "$hitBIOUploadApi");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(uploadConfiguration, "$uploadConfiguration");
        // Gives the worker thread a Looper, which only the upload path runs with Looper.loop();
        // the failure paths return without looping.
        Looper.prepare();
        String selfiePath = SessionManager.getSelfieImage("SELFIE_IMAGE");
        Bitmap selfieBitmap = BitmapFactoryInstrumentation.decodeFile(selfiePath);
        BitmapUtils.Companion companion = BitmapUtils.Companion;
        // Rotation happens only when both the path and the decoded bitmap exist; otherwise the
        // result is null and the failure branch runs.
        Bitmap selfieBitmap2 = (selfieBitmap == null || selfiePath == null) ? null : companion.rotateImageIfRequired(selfieBitmap, selfiePath);
        if (selfieBitmap2 == null) {
            BioLoginUploadCallBack bioLoginUploadCallBack = selfieUpload.callBack;
            Intrinsics.checkNotNull(bioLoginUploadCallBack);
            bioLoginUploadCallBack.cb(false);
            AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();
            if (amaniEventCallBack != null) {
                amaniEventCallBack.onError("SELFIE", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getSELFIE_NULL_ERROR()}));
            }
        } else {
            String selfieToBase642 = ExtentionsKt.bitmapToBase64(selfieBitmap2);
            // The selfie cache is cleared after the encode attempt, whether or not it produced a
            // string.
            CacheUtility.INSTANCE.clearSelfieCache();
            if (selfieToBase642 == null) {
                BioLoginUploadCallBack bioLoginUploadCallBack2 = selfieUpload.callBack;
                Intrinsics.checkNotNull(bioLoginUploadCallBack2);
                bioLoginUploadCallBack2.cb(false);
                AmaniEventCallBack amaniEventCallBack2 = AmaniEvent.Companion.getEvent();
                if (amaniEventCallBack2 != null) {
                    amaniEventCallBack2.onError("SELFIE", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getSELFIE_NULL_ERROR()}));
                }
            } else {
                // Passes a one-element list and the caller's callback, so HitBIOUploadApi reports
                // success or failure itself.
                hitBIOUploadApi.request(CollectionsKt.listOf(selfieToBase642), token, parentCustomerNo, uploadConfiguration, selfieUpload.callBack);
                // Blocks this thread while it processes its message queue until the Looper is
                // quit; the quitSafely call below runs only after loop() returns.
                Looper.loop();
                Looper myLooper = Looper.myLooper();
                Intrinsics.checkNotNull(myLooper);
                myLooper.quitSafely();
            }
        }
    }
}
