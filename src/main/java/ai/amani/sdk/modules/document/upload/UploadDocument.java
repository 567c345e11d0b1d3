/*
 * Uploads the pages of one document type on a background thread, taking them either from image
 * files listed under the session key "documentList" or from byte arrays the caller supplies.
 * invoke chooses the path: null data goes to uploadDocument, and anything else goes to
 * uploadGivenDocument. Both need a stored Version for the type, then start a thread that
 * base64-encodes each page as a data URI and sends the pages through HitUploadApi or
 * HitUploadApiV2, chosen by Amani.VERSION. iUploadCallBack must be set before invoke, because
 * failures and both senders report through it.
 */
package ai.amani.sdk.modules.document.upload;

import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.document.FileWithType;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.upload.HitUploadApi;
import ai.amani.sdk.service.v2.upload.HitUploadApiV2;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import datamanager.model.config.Version;
import datamanager.v2.model.upload.request.ReqUploadV2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

import okhttp3.MultipartBody;

@Instrumented
public final class UploadDocument {
    /**
     * Public so the static worker methods can read it through the passed instance; for V1 it is
     * copied into HitUploadApi.
     */
    public IUploadCallBack iUploadCallBack;

    public void uploadDocument(final Activity activity, final String docType) {
        // The lookup runs on the calling thread, so a missing Version calls cb(false)
        // synchronously and starts no thread.
        final Version versionList = SessionManager.getVersion(docType);
        if (versionList == null) {
            iUploadCallBack.cb(false);
            AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();
            if (amaniEventCallBack != null) {
                amaniEventCallBack.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), new ArrayList<>(Arrays.asList(ErrorConstants.Companion.getDOCUMENT_VERSION_NULL_ERROR())));
            }
        } else {
            final HitUploadApi hitUploadApi = new HitUploadApi();
            final HitUploadApiV2 hitUploadApiV2 = new HitUploadApiV2();
            // Holders created here and filled by the worker thread; Kotlin Ref.ObjectRef lets the
            // lambda share mutable values.
            final ArrayList fileList = new ArrayList();
            final Ref.ObjectRef filePathList = new Ref.ObjectRef();
            final Ref.ObjectRef documentAsBmp = new Ref.ObjectRef();
            final Ref.ObjectRef documentAsFile = new Ref.ObjectRef();
            final Ref.ObjectRef encodedDocument = new Ref.ObjectRef();
            final Ref.ObjectRef documentList = new Ref.ObjectRef();
            documentList.element = new ArrayList();
            // Decoding and encoding every page happen on this new thread rather than on the
            // caller's.
            new Thread( () -> uploadDocumentFiles(filePathList, documentAsBmp, documentAsFile, encodedDocument, documentList, hitUploadApi, UploadDocument.this, activity, fileList, versionList, docType, hitUploadApiV2) ).start();
        }
    }

    public IUploadCallBack getIUploadCallBack() {
        return iUploadCallBack;
    }

    public void invoke(Activity activity, String docType, ArrayList<FileWithType> data) {
        if (data == null) {
            uploadDocument(activity, docType);
        } else {
            uploadGivenDocument(activity, docType, data);
        }
    }

    public void setIUploadCallBack(IUploadCallBack iUploadCallBack) {
        this.iUploadCallBack = iUploadCallBack;
    }

    public static void uploadDocumentFiles(Ref.ObjectRef filePathList, Ref.ObjectRef documentAsBmp, Ref.ObjectRef documentAsFile, Ref.ObjectRef encodedDocument, Ref.ObjectRef documentList, HitUploadApi hitUploadApi, UploadDocument uploadDocument, Activity activity, ArrayList fileList, Version versionList, String docType, HitUploadApiV2 hitUploadApiV2) {
        // Upload callbacks are delivered on this thread's looper
        Looper.prepare();
        // The session list must exist at this point; a null list would throw on size() below.
        filePathList.element = SessionManager.getListString("documentList");
        int size = ((ArrayList) filePathList.element).size();
        for (int i = 0; i < size; i++) {
            // Each page is decoded in full to a Bitmap and then re-encoded; the Ref elements are
            // overwritten on every pass, so after the loop they hold only the last page.
            documentAsBmp.element = BitmapFactoryInstrumentation.decodeFile((String) ((ArrayList) filePathList.element).get(i));
            encodedDocument.element = BitmapUtils.Companion.bitmapToBase64((Bitmap) documentAsBmp.element);
            // The same data URI feeds both senders: a multipart part named "files[]" for V1 and a
            // plain string in documentList for the V2 pages. For example, two stored paths give
            // two parts and two strings in the same order.
            documentAsFile.element = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64," + encodedDocument.element);
            ((List) documentList.element).add("data:image/jpeg;base64," + encodedDocument.element);
            MultipartBody.Part part = (MultipartBody.Part) documentAsFile.element;
            fileList.add(part);
        }
        // Compares version strings; if the value matches neither V1 nor V2, no request is made and
        // the callback is never called.
        if (Objects.equals(Amani.VERSION.getVersion(), AmaniVersion.V1.getVersion())) {
            // V1 takes the callback through a field, while V2 takes it as an argument.
            hitUploadApi.iUploadCallBack = uploadDocument.iUploadCallBack;
            hitUploadApi.UploadFunction(activity, fileList, versionList);
        } else {
            if (Objects.equals(Amani.VERSION.getVersion(), AmaniVersion.V2.getVersion())) {
                ReqUploadV2 reqUploadV2 = new ReqUploadV2();
                reqUploadV2.setDocumentType(docType);
                reqUploadV2.setProfile(SessionManager.getCustomerIdV2());
                reqUploadV2.setPages((List) documentList.element);
                hitUploadApiV2.requestUpload(uploadDocument.iUploadCallBack, reqUploadV2, activity);
            }
        }
        // loop runs this thread's message queue and does not return until the looper is quit, so
        // the thread stays alive for the upload callbacks.
        Looper.loop();
        Looper.myLooper().quitSafely();
    }

    public void uploadGivenDocument(final Activity activity, final String docType, final ArrayList<FileWithType> data) {
        // Same synchronous Version check as uploadDocument, with the same cb(false) and
        // DOCUMENT_VERSION_NULL_ERROR on failure.
        final Version versionList = SessionManager.getVersion(docType);
        if (versionList == null) {
            iUploadCallBack.cb(false);
            AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();
            if (amaniEventCallBack != null) {
                amaniEventCallBack.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), new ArrayList<>(Arrays.asList(ErrorConstants.Companion.getDOCUMENT_VERSION_NULL_ERROR())));
            }
        } else {
            final HitUploadApi hitUploadApi = new HitUploadApi();
            final HitUploadApiV2 hitUploadApiV2 = new HitUploadApiV2();
            final Ref.ObjectRef encodedDocument = new Ref.ObjectRef();
            final Ref.ObjectRef documentAsFile = new Ref.ObjectRef();
            final ArrayList fileList = new ArrayList();
            final ArrayList encodedList = new ArrayList();
            new Thread( () -> uploadEncodedFiles(data, encodedDocument, UploadDocument.this, docType, encodedList, documentAsFile, hitUploadApi, activity, fileList, versionList, hitUploadApiV2) ).start();
        }
    }

    /**
     * Encodes caller-supplied bytes and uses each item's type as the MIME part of the data URI.
     * With empty data the loop is skipped, and a request is still sent with empty lists.
     */
    public static void uploadEncodedFiles(ArrayList data, Ref.ObjectRef encodedDocument, UploadDocument uploadDocument, String docType, ArrayList encodedList, Ref.ObjectRef documentAsFile, HitUploadApi hitUploadApi, Activity activity, ArrayList fileList, Version versionList, HitUploadApiV2 hitUploadApiV2) {
        // Upload callbacks are delivered on this thread's looper
        Looper.prepare();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            // For a type of "image/png", the page becomes "data:image/png;base64," followed by the
            // encoded bytes.
            encodedDocument.element = BitmapUtils.Companion.byteArrayToBase64(((FileWithType) data.get(i)).getByteArray());
            String type = ((FileWithType) data.get(i)).getType();
            // A null encoding stops the whole upload: cb(false), a DOCUMENT_NULL_ERROR event if a
            // listener exists, and a return before any request or loop, so pages encoded earlier
            // are dropped.
            if (encodedDocument.element == null) {
                uploadDocument.iUploadCallBack.cb(false);
                AmaniEventCallBack amaniEventCallBack = AmaniEvent.Companion.getEvent();
                if (amaniEventCallBack != null) {
                    amaniEventCallBack.onError(AmaniEventMapper.INSTANCE.asAmaniEventType(docType), new ArrayList<>(Arrays.asList(ErrorConstants.Companion.getDOCUMENT_NULL_ERROR())));
                    return;
                }
                return;
            }
            encodedList.add("data:" + type + ";base64," + encodedDocument.element);
            MultipartBody.Part part = MultipartBody.Part.Companion.createFormData("files[]", "data:" + type + ";base64," + encodedDocument.element);
            documentAsFile.element = part;
            fileList.add(part);
        }
        // Same version dispatch as uploadDocumentFiles, with encodedList used as the V2 pages.
        if (Objects.equals(Amani.VERSION.getVersion(), AmaniVersion.V1.getVersion())) {
            hitUploadApi.iUploadCallBack = uploadDocument.iUploadCallBack;
            hitUploadApi.UploadFunction(activity, fileList, versionList);
        } else {
            if (Objects.equals(Amani.VERSION.getVersion(), AmaniVersion.V2.getVersion())) {
                ReqUploadV2 reqUploadV2 = new ReqUploadV2();
                reqUploadV2.setDocumentType(docType);
                reqUploadV2.setProfile(SessionManager.getCustomerIdV2());
                reqUploadV2.setPages(encodedList);
                hitUploadApiV2.requestUpload(uploadDocument.iUploadCallBack, reqUploadV2, activity);
            }
        }
        // Keeps the thread alive for the sender's callbacks until the looper is quit.
        Looper.loop();
        Looper.myLooper().quitSafely();
    }
}
