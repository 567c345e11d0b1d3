/*
 * Uploads the saved selfie for a document type. The version config is looked up on the caller's
 * thread first. A new thread with its own Looper then decodes the stored image file, re-encodes it
 * as base64 JPEG and clears the selfie cache. It uploads either as a V1 multipart part or as a V2
 * request, depending on the configured API version. The result goes to uploadCallBack through a
 * wrapper that also quits the worker's looper. Failures report false and emit a SELFIE error
 * event.
 */
package ai.amani.sdk.modules.selfie.auto_capture.upload;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;

import ai.amani.base.util.CacheUtility;
import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.upload.HitUploadApi;
import ai.amani.sdk.service.v2.upload.HitUploadApiV2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import datamanager.model.config.Version;
import datamanager.v2.model.upload.request.ReqUploadV2;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.MultipartBody;

@Instrumented
public final class UploadAutoCapturedSelfie {

    public UploadAutoCapturedSelfie() {
    }

    /**
     * The early failure paths and the V2 path reach this through Objects.requireNonNull, so
     * leaving it null makes those paths throw NullPointerException; only the V1 path tolerates
     * null.
     */
    public IUploadCallBack uploadCallBack;

    /**
     * Delegates to startUpload.
     */
    public final void UploadSelfie(Activity activity, String docType) {
        startUpload(activity, docType);
    }

    public final void startUpload(final Activity activity, final String docType) {
        // One-element arrays let the lambda below assign results, because captured locals must be
        // effectively final.
        final MultipartBody.Part[] file1 = new MultipartBody.Part[1];
        final String[] encodedSelfie = new String[1];

        // A missing config for docType fails on the caller's thread, before any worker thread
        // starts.
        Version selfieVersion = SessionManager.getVersion(docType);
        if (selfieVersion == null) {
            Objects.requireNonNull(uploadCallBack).cb(false);
            AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
            if (event != null)
                event.onError("SELFIE", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getSELFIE_NULL_ERROR()}));
            return;
        }

        final HitUploadApi hitUploadApi = new HitUploadApi();

        final HitUploadApiV2 hitUploadApiV2 = new HitUploadApiV2();
        final ArrayList<MultipartBody.Part> fileList = new ArrayList<>();

        // The document id "SE" is set on the config object that the V1 upload receives.
        selfieVersion.setDocumentId("SE");

        // Looper.prepare gives this new thread a looper, so Looper.myLooper() is non-null for
        // quitOnResult and the thread can block in Looper.loop() until the wrapped callback quits
        // it.
        new Thread(() -> {
            //a handler for requesting upload.
            Looper.prepare();

            String selfieImage = SessionManager.getSelfieImage("SELFIE_IMAGE");
            // A null bitmap, for example when no readable image sits at the stored path, sends
            // control to the failure branch below.
            Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(selfieImage);
            if (bitmap != null) {

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encodedSelfie[0] = Base64.encodeToString(byteArray, Base64.DEFAULT);
            } else
                encodedSelfie[0] = null;

            // Returning here happens before Looper.loop(), so the worker thread ends right after
            // reporting.
            if (encodedSelfie[0] == null) {
                Objects.requireNonNull(uploadCallBack).cb(false);
                AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
                if (event != null)
                    event.onError("SELFIE", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getSELFIE_NULL_ERROR()}));
                return;
            }

            // clear cache
            CacheUtility.INSTANCE.clearSelfieCache();

            AmaniVersion version = Amani.VERSION;
            // An unset version throws here.
            Objects.requireNonNull(version);
            switch (version) {
                case V1:
                    // The V1 data URI has no space after the comma, while the V2 page below has
                    // one after "base64,".
                    file1[0] = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64," + encodedSelfie[0]);
                    Objects.requireNonNull(file1[0]);
                    fileList.add(file1[0]); // add file to the list
                    // The wrapper reports the result and quits this thread's looper, which
                    // releases Looper.loop() below.
                    hitUploadApi.iUploadCallBack = quitOnResult(uploadCallBack, Looper.myLooper());
                    hitUploadApi.UploadFunction(activity, fileList, selfieVersion);
                    break;
                case V2:
                    // The V2 body carries docType as the document type, the single data-URI page,
                    // and the session's V2 customer id as profile.
                    ReqUploadV2 requestBody = new ReqUploadV2();

                    requestBody.setDocumentType(docType);

                    String base64Selfie = "data:image/jpeg;base64, " + encodedSelfie[0];
                    requestBody.setPages(CollectionsKt.listOf(base64Selfie));

                    String customerID = SessionManager.getCustomerIdV2();
                    requestBody.setProfile(customerID);

                    hitUploadApiV2.requestUpload(quitOnResult(Objects.requireNonNull(uploadCallBack), Looper.myLooper()), requestBody, activity);

                    break;
            }
            Looper.loop(); // Thread will run until the looper quits.
            Objects.requireNonNull(Looper.myLooper()).quitSafely();

        }).start();
    }

    // Passes the result on and then lets the worker thread's loop end.
    private static IUploadCallBack quitOnResult(final IUploadCallBack callBack, final Looper looper) {
        // The looper is quit even when no callback was supplied, so the worker thread can still
        // finish, as in the V1 path with uploadCallBack left null.
        return isSuccess -> {
            if (callBack != null) callBack.cb(isSuccess);
            looper.quitSafely();
        };
    }

    /**
     * Both accessors read and write the same public field used by startUpload.
     */
    public final IUploadCallBack getIUploadCallBack() {
        return uploadCallBack;
    }

    public final void setIUploadCallBack(IUploadCallBack iUploadCallBack) {
        this.uploadCallBack = iUploadCallBack;
    }
}
