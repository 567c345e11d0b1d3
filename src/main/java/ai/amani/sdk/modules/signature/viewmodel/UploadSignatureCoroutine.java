/*
 * Uploads the user's saved signature images for one document type, picking one of two upload paths
 * by the SDK version string. Each path reads the file paths stored under "signatureList" in
 * SessionManager and decodes each file to a bitmap. It then Base64-encodes every image as a JPEG
 * data URI, clears the signature cache and hands the batch to the matching upload API along with
 * the caller's callback. The body has no suspension point, so one call to invokeSuspend does all
 * the work; invoke and create only let it be launched from a CoroutineScope.
 */
package ai.amani.sdk.modules.signature.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import ai.amani.base.util.CacheUtility;
import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.HitUploadApi;
import ai.amani.sdk.service.v2.upload.HitUploadApiV2;

import android.app.Activity;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import datamanager.model.config.Version;
import datamanager.v2.model.upload.request.ReqUploadV2;

import java.util.ArrayList;

import okhttp3.MultipartBody;

@DebugMetadata(c = "ai.amani.sdk.modules.signature.viewmodel.SignatureViewModel$uploadSignature$2", f = "SignatureViewModel.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class UploadSignatureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives false as soon as a stored signature fails to decode; otherwise it is handed to the
    // upload API for the request.
    public final IUploadCallBack callBack;
    // Selects the stored document version on the V1 path and becomes the request's document type
    // on the V2 path.
    public final String documentType;
    public final Activity activity;

    public UploadSignatureCoroutine(String documentType, IUploadCallBack callBack, Activity activity, Continuation<? super UploadSignatureCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.documentType = documentType;
        this.callBack = callBack;
        this.activity = activity;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds a fresh instance bound to this continuation and runs its body straight away with
        // Unit, since the body takes no input.
        return ((UploadSignatureCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The scope argument is ignored; the copy carries the same document type, callback and
        // activity.
        return (Continuation<Unit>) (Continuation) new UploadSignatureCoroutine(this.documentType, this.callBack, this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any upload work starts.
        ResultKt.throwOnFailure(obj);
        String version = Amani.VERSION.getVersion();
        // The version is checked against V1 and then V2; for any other value neither branch runs,
        // nothing is uploaded and the callback is never called.
        if (Intrinsics.areEqual(version, AmaniVersion.V1.getVersion())) {
            // Looked up before the loop but only null-checked later, just before the upload
            // starts.
            Version documentVersion = SessionManager.getVersion(this.documentType);
            HitUploadApi hitUploadApi = new HitUploadApi();
            ArrayList arrayList = new ArrayList();
            ArrayList<String> listString = SessionManager.getListString("signatureList");
            Intrinsics.checkNotNullExpressionValue(listString, "getListString(AppPreferenceKey.SIGNATURE_LIST)");
            for (String path : listString) {
                // A path that cannot be decoded yields null. The upload then reports false before
                // the cache is cleared, so the stored signature list stays as it was.
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
                BitmapUtils.Companion companion = BitmapUtils.Companion;
                if (bitmap == null) {
                    this.callBack.cb(false);
                    return Unit.INSTANCE;
                }
                String base64 = companion.bitmapToBase64(bitmap);
                MultipartBody.Part.Companion partCompanion = MultipartBody.Part.Companion;
                StringBuilder dataUri = new StringBuilder("data:image/jpeg;base64,");
                dataUri.append(base64);
                // Each signature becomes one form field named "files[]" whose value is the whole
                // data URI string, so three stored paths give three parts under the same name.
                MultipartBody.Part part = partCompanion.createFormData("files[]", dataUri.toString());
                Intrinsics.checkNotNull(part);
                arrayList.add(part);
            }
            // Reached only after every file has decoded, and only once all encoded images are held
            // in the parts list.
            CacheUtility.INSTANCE.clearSignatureCache();
            // The callback is placed on the API object before UploadFunction runs, so the object
            // already holds it for that request.
            hitUploadApi.iUploadCallBack = this.callBack;
            Activity activityContext = this.activity;
            Intrinsics.checkNotNullExpressionValue(documentVersion, "documentVersion");
            hitUploadApi.UploadFunction(activityContext, arrayList, documentVersion);
        } else if (Intrinsics.areEqual(version, AmaniVersion.V2.getVersion())) {
            HitUploadApiV2 hitUploadApiV2 = new HitUploadApiV2();
            ArrayList arrayList2 = new ArrayList();
            ArrayList<String> listString2 = SessionManager.getListString("signatureList");
            Intrinsics.checkNotNullExpressionValue(listString2, "getListString(AppPreferenceKey.SIGNATURE_LIST)");
            for (String path : listString2) {
                Bitmap bitmap = BitmapFactoryInstrumentation.decodeFile(path);
                BitmapUtils.Companion companion = BitmapUtils.Companion;
                // Same early exit as the V1 loop: one unreadable file reports false and leaves the
                // cache untouched.
                if (bitmap == null) {
                    this.callBack.cb(false);
                    return Unit.INSTANCE;
                }
                StringBuilder dataUri = new StringBuilder("data:image/jpeg;base64,");
                dataUri.append(companion.bitmapToBase64(bitmap));
                // Unlike V1, the data URI strings themselves become the pages, kept in the stored
                // path order.
                arrayList2.add(dataUri.toString());
            }
            CacheUtility.INSTANCE.clearSignatureCache();
            ReqUploadV2 reqUploadV2 = new ReqUploadV2();
            reqUploadV2.setDocumentType(this.documentType);
            reqUploadV2.setPages(arrayList2);
            // The profile comes from the V2 customer id held in SessionManager.
            reqUploadV2.setProfile(SessionManager.getCustomerIdV2());
            hitUploadApiV2.requestUpload(this.callBack, reqUploadV2, this.activity);
        }
        return Unit.INSTANCE;
    }
}
