package ai.amani.sdk.modules.selfie.manual_capture.upload.v2;

import ai.amani.base.util.ExtentionsKt;
import ai.amani.base.util.SessionManager;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.v2.upload.HitUploadApiV2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.v2.model.upload.request.ReqUploadV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * This class establish connection to upload captured selfie.
 **/
@Instrumented
public final class UploadSelfieV2 {

    /**
     * Upload runs on a new thread per call, started by uploadSelfie or start.
     */
    public static final String TAG = "SelfieUpload";
    public static final Companion Companion = new Companion();

    public final HitUploadApiV2 uploadApi;

    /**
     * A callback for upload selfie.
     */
    public IUploadCallBack uploadCallBack;

    /**
     * It is a constructor with no parameters.
     */
    public UploadSelfieV2() {
        HitUploadApiV2 api = new HitUploadApiV2();
        this.uploadApi = api;
    }

    /**
     * Uploads the manually captured selfie on a background thread.
     * This is uploaded using an image path.
     * <br>
     * <br><b>Parameters:</b><br>
     * <b>activity :</b> Passed on to the upload request.<br>
     * <b>docType :</b> A document type that required for upload process.
     */
    public final void uploadSelfie(Activity activity, String docType) {
        // Holder for the encoded selfie, written by the upload thread
        String[] encodedSelfie = new String[1];
        encodedSelfie[0] = "";//NON-NLS

        // The uploader itself is passed, so the callback is read when the thread runs, not when it
        // is started.
        new Thread(() -> performUpload(docType, this, encodedSelfie, activity)).start();
    }

    public final IUploadCallBack getIUploadCallBack() {
        return this.uploadCallBack;
    }

    public final void setIUploadCallBack(IUploadCallBack callback) {
        this.uploadCallBack = callback;
    }

    /**
     * Uploads the manually captured selfie.
     * This is uploaded using an image path.
     * <br>
     * <br><b>Parameters:</b><br>
     * <b>iUploadCallBack :</b> A callback to get upload selfie status or error. <br>
     * <b>activity :</b> Passed on to the upload request.<br>
     * <b>docType :</b> A document type that required for upload process.
     */
    public final void start(IUploadCallBack iUploadCallBack, Activity activity, String docType) {
        // Set before the thread starts, because performUpload reads it from the new thread.
        this.uploadCallBack = iUploadCallBack;
        this.uploadSelfie(activity, docType);
    }

    public static final class Companion {
        public Companion() {
        }
    }

    /**
     * Reads the selfie path saved under "SELFIE_IMAGE" and sends it as a single base64 JPEG page.
     * The request also carries the document type and the session's V2 customer id as profile. The
     * result is reported through uploader.uploadCallBack.
     */
    public static final void performUpload(String docType, UploadSelfieV2 uploader, String[] encodedSelfie, Activity activity) {
        ReqUploadV2 reqUploadV2 = new ReqUploadV2();
        reqUploadV2.setDocumentType(docType);
        // Looper.prepare throws if the thread already has a Looper, so each upload needs the fresh
        // thread that uploadSelfie creates.
        Looper.prepare();
        // The key must match the one SelfieImageSaveCallback writes with saveSelfieImagePath.
        String imagePath = SessionManager.getSelfieImage("SELFIE_IMAGE");
        Bitmap selfieBitmap = imagePath == null ? null : BitmapFactoryInstrumentation.decodeFile(imagePath);
        // With no saved path, or a file that does not decode, the callback gets false and a
        // listening AmaniEvent receives SELFIE_NULL_ERROR under "SELFIE". The method then returns
        // without entering the loop.
        if (selfieBitmap == null) {
            IUploadCallBack callBack = uploader.uploadCallBack;
            // A callback must have been set through start or setIUploadCallBack, otherwise this
            // throws on the upload thread.
            Objects.requireNonNull(callBack);
            callBack.cb(false);
            AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
            if (event != null) {
                List<AmaniError> errors = new ArrayList<>(Arrays.asList(new AmaniError[]{ErrorConstants.Companion.getSELFIE_NULL_ERROR()}));
                event.onError("SELFIE", errors);
            }
            return;
        } else {
            BitmapUtils.Companion bitmapUtils = BitmapUtils.Companion;
            Bitmap rotatedBitmap = bitmapUtils.rotateImageIfRequired(selfieBitmap, imagePath);
            // The prefix, trailing space included, becomes part of the page string.
            final String dataUriPrefix = "data:image/jpeg;base64, ";//NON-NLS
            String base64Image = dataUriPrefix + ExtentionsKt.bitmapToBase64(rotatedBitmap);

            // Also stores the encoded page in the holder. The list is immutable and holds exactly
            // one page.
            List<String> list = Collections.singletonList(encodedSelfie[0] = base64Image);
            reqUploadV2.setPages(list);
            reqUploadV2.setProfile(SessionManager.getCustomerIdV2());
            LogInstrumentation.d("TAG", "Profile id " + reqUploadV2.getProfile());//NON-NLS
            HitUploadApiV2 api = uploader.uploadApi;
            IUploadCallBack callBack = uploader.uploadCallBack;
            Objects.requireNonNull(callBack);
            api.requestUpload(callBack, reqUploadV2, activity);
        }
        // Blocks here, handling this thread's messages, until the looper is quit. The following
        // lines run only after that.
        Looper.loop();

        Looper looper = Looper.myLooper();
        Objects.requireNonNull(looper);
        looper.quitSafely();
    }
}
