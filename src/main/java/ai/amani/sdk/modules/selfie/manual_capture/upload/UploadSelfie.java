/*
 * Uploads a manually captured selfie through the v1 upload API. The config check runs on the
 * caller's thread, and a new thread then does the work. That thread reads the saved selfie file,
 * corrects its rotation and encodes it as a base64 JPEG multipart part named "files[]". It then
 * clears the selfie cache and hands the part list, the config and the callback to HitUploadApi.
 */
package ai.amani.sdk.modules.selfie.manual_capture.upload;

import ai.amani.base.util.CacheUtility;
import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.amani_events.error.AmaniErrorTypes;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.upload.HitUploadApi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.util.Base64;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import datamanager.model.config.Version;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.MultipartBody;

@Instrumented
public class UploadSelfie {

    public UploadSelfie() {
    }

    /**
     * Called directly on the early failure paths, so it must be set before startUpload when the
     * config or image may be missing.
     */
    public IUploadCallBack iUploadCallBack;

    public void UploadSelfie(final Activity manager, final String docType) {
        startUpload(manager, docType);
    }

    public final void startUpload(final Activity manager, final String docType) {
        final MultipartBody.Part[] file1 = new MultipartBody.Part[1];
        final String[] encodedSelfie = new String[1];

        final List<MultipartBody.Part> fileList = new ArrayList<>();

        // A missing config reports false and a CONFIG error on the caller's thread, and no worker
        // thread is started.
        Version v = SessionManager.getVersion(docType);
        if (v == null) {
            iUploadCallBack.cb(false);
            ArrayList<AmaniError> errors = new ArrayList<>();
            errors.add(ErrorConstants.Companion.getCONFIG_ERROR());
            if (AmaniEvent.Companion.getEvent() != null) {
                AmaniEvent.Companion.getEvent().onError(AmaniErrorTypes.CONFIG.name(), errors);
            }
            return;
        }

        final HitUploadApi hitUploadApi = new HitUploadApi();

        v.setDocumentId("SE");

        // The arrays and list are created here and filled in by encodeAndUpload on the worker
        // thread.
        new Thread(() -> encodeAndUpload(encodedSelfie, file1, fileList, hitUploadApi, manager, v)).start();
    }

    /**
     * Must run on a thread that has no looper yet, because Looper.prepare throws a
     * RuntimeException on a thread that already has one, such as the main thread.
     */
    public final void encodeAndUpload(String[] encodedSelfie, MultipartBody.Part[] file1, List<MultipartBody.Part> fileList, HitUploadApi hitUploadApi, Activity manager, Version v) {
        //a handler for requesting upload.
        Looper.prepare();

        String pathName = SessionManager.getSelfieImage("SELFIE_IMAGE");

        Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(pathName);

        //encoding image to base64
        if (bitmap != null) {
            try {
                // If rotation throws, the catch block encodes the unrotated bitmap the same way,
                // so the upload still goes ahead without the rotation.
                bitmap = BitmapUtils.Companion.rotateImageIfRequired(bitmap, pathName);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encodedSelfie[0] = Base64.encodeToString(byteArray, Base64.DEFAULT);
                file1[0] = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64," + encodedSelfie[0]);

            } catch (Exception e) {
                e.printStackTrace();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                encodedSelfie[0] = Base64.encodeToString(byteArray, Base64.DEFAULT);
                file1[0] = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64," + encodedSelfie[0]);
            }
        } else {
            // A missing image reports false without any error event and returns before
            // Looper.loop(), so the thread ends.
            iUploadCallBack.cb(false);
            return;
        }

        // The list always holds exactly this one part when it is uploaded.
        fileList.add(file1[0]);

        // The cache is cleared only once encoding has produced a part; the failure branch above
        // leaves it untouched.
        CacheUtility.INSTANCE.clearSelfieCache();

        // The callback is passed through unchanged, so the outcome comes straight from
        // HitUploadApi.
        hitUploadApi.iUploadCallBack = iUploadCallBack;
        hitUploadApi.UploadFunction(manager, fileList, v);
        Looper.loop(); // Thread will run until the looper quits.
        Objects.requireNonNull(Looper.myLooper()).quitSafely();
    }
}
