/*
 * Sends the face image that an NFC read saved in SessionManager, shaping the request by
 * Amani.VERSION. In V1 the stored string goes as a multipart part to HitUploadNFCApi together with
 * the document's Version. In V2 a ReqUploadV2 carries the document type, the MRZ, the photo size
 * and that same string as its only page, and goes to HitUploadApiV2. In both branches the
 * IUploadCallBack is handed to the API class, which reports the result, and the NFC cache is
 * cleared before the request starts.
 */
package ai.amani.sdk.modules.nfc.upload;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import ai.amani.base.util.CacheUtility;
import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.upload.HitUploadNFCApi;
import ai.amani.sdk.service.v2.upload.HitUploadApiV2;

import android.app.Activity;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import datamanager.model.config.Version;
import datamanager.v2.model.upload.request.NFCData;
import datamanager.v2.model.upload.request.Photo;
import datamanager.v2.model.upload.request.ReqUploadV2;

import okhttp3.MultipartBody;

@Instrumented
public final class UploadNFC {

    /**
     * The caller's Activity, passed on to either upload API.
     */
    public final Activity activity;
    /**
     * Holds the constructor's default until uploadNFC replaces it with the caller's type.
     */
    public String docType;
    public static final Companion Companion = new Companion();
    /**
     * Read and changed through Companion.getTAG and setTAG; it is the tag of the V1 error log
     * below.
     */
    public static String tag = "UploadNFC";

    /**
     * documentType replaces docType for this and later calls. Early failures call back false and post an
     * AMANI error event. If VERSION matches neither V1 nor V2, nothing is sent and the callback is
     * never called.
     */
    public final void uploadNFC(String documentType, IUploadCallBack iUploadCallBack) {

        Intrinsics.checkNotNullParameter(documentType, "docType");
        Intrinsics.checkNotNullParameter(iUploadCallBack, "callBack");
        docType = documentType;
        if (Intrinsics.areEqual(Amani.VERSION.getVersion(), AmaniVersion.V1.getVersion())) {
            // A null Version means SessionManager holds no config for this type; this is reported
            // as DOCUMENT_VERSION_NULL_ERROR under the event type mapped from docType.
            Version version = SessionManager.getVersion(docType);
            if (version == null) {
                LogInstrumentation.e(tag, "Upload NFC request is failed due to wrong or missing document type ");
                iUploadCallBack.cb(false);

                AmaniEventCallBack event = AmaniEvent.Companion.getEvent();

                if (event != null) {
                    event.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getDOCUMENT_VERSION_NULL_ERROR()}));
                }
            } else {
                String nfc = SessionManager.getNFC();
                // Null, empty and whitespace-only strings all count as no NFC data.
                if (nfc != null && nfc.length() != 0 && !StringsKt.isBlank(nfc)) {
                    HitUploadNFCApi hitUploadNFCApi = new HitUploadNFCApi();
                    // The part is named files[] and carries the stored data URI string as its
                    // value.
                    MultipartBody.Part creteFormData = MultipartBody.Part.createFormData("files[]", nfc);
                    hitUploadNFCApi.setIUploadCallBack(iUploadCallBack);
                    // The cache is cleared before the request starts, whether or not the request
                    // later succeeds.
                    CacheUtility.INSTANCE.clearNFCCache();
                    hitUploadNFCApi.hitUploadNFC(activity, creteFormData, null, version);
                } else {
                    iUploadCallBack.cb(false);
                    AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
                    if (event != null) {
                        // This error is posted under the literal event type "NFC", not the type
                        // mapped from docType.
                        event.onError("NFC", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getNFC_NULL_ERROR()}));
                    }
                }
            }
        } else if (Intrinsics.areEqual(Amani.VERSION.getVersion(), AmaniVersion.V2.getVersion())) {
            ReqUploadV2 reqUploadV2 = new ReqUploadV2();
            reqUploadV2.setDocumentType(docType);
            String mrzOnlyValue = SessionManager.getMrzOnlyValue();
            // The MRZ must be non-null: a null value throws here, before the NFC check, instead of
            // calling back false.
            Intrinsics.checkNotNullExpressionValue(mrzOnlyValue, "getMrzOnlyValue()");
            // Newlines are removed so a multi-line MRZ becomes one line, for example "A<B\nC<D"
            // becomes "A<BC<D".
            String replace = mrzOnlyValue.replace("\n", "");
            String nfc2 = SessionManager.getNFC();
            // Index 0 holds the width and index 1 the height, as NFCStart stored them; Photo
            // receives the image, then index 1, then index 0.
            Integer num = SessionManager.getNfcWidthAndHeight().get(0);
            Integer num2 = SessionManager.getNfcWidthAndHeight().get(1);
            Photo photo = new Photo(nfc2, num2, num);
            // NFCData is built before the NFC check, so it is built even when no image is stored.
            reqUploadV2.setNfcData(new NFCData(replace, photo));
            String nfc3 = SessionManager.getNFC();

            if (nfc3 != null && nfc3.length() != 0 && !StringsKt.isBlank(nfc3)) {
                // The stored image becomes the request's only page, in addition to the copy inside
                // the NFC data.
                reqUploadV2.setPages(CollectionsKt.listOf(nfc3));
                reqUploadV2.setProfile(SessionManager.getCustomerIdV2());
                CacheUtility.INSTANCE.clearNFCCache();
                new HitUploadApiV2().requestUpload(iUploadCallBack, reqUploadV2, activity);
            } else {
                iUploadCallBack.cb(false);
                AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
                if (event != null) {
                    event.onError("NFC", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getNFC_NULL_ERROR()}));
                }
            }
        }
    }

    public UploadNFC(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        // Default document type, used until the first uploadNFC call.
        docType = "XXX_NF_0";
    }

    public static final class Companion {

        public final String getTAG() {
            return UploadNFC.tag;
        }

        public final void setTAG(String tag) {
            Intrinsics.checkNotNullParameter(tag, "<set-?>");
            UploadNFC.tag = tag;
        }

    }
}
