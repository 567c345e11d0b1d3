/*
 * Coroutine body for the bitmap overload of GetMRZ.requestMRZ. It encodes the bitmap as base64
 * text, prefixes it as a JPEG data URI, and sends it through the V1 multipart path or the V2
 * request-body path chosen by Amani.VERSION. create copies the captured fields into a new instance
 * bound to the continuation, and invoke runs that copy at once. invokeSuspend has no suspension
 * points, so it finishes in one pass after the request is subscribed. The result itself arrives
 * later through the callbacks GetMRZ wires up.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.service.upload.ErrorConstants;

import android.graphics.Bitmap;

import datamanager.v2.model.auto_crop.ReqAutoCropV2;

import okhttp3.MultipartBody;

@DebugMetadata(c = "ai.amani.sdk.modules.document_capture.mrz.GetMRZ$requestMRZ$2", f = "GetMRZ.kt", l = {}, m = "invokeSuspend")
public final class RequestBitmapMRZCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;
    public final Function1<MRZResult, Unit> onComplete;
    public final Function1<AmaniError, Unit> onError;
    public final String type;
    public final GetMRZ getMrz;

    public RequestBitmapMRZCoroutine(Bitmap bitmap, Function1<? super AmaniError, Unit> onError, GetMRZ getMrz, String type, Function1<? super MRZResult, Unit> onComplete, Continuation<? super RequestBitmapMRZCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.bitmap = bitmap;
        this.onError = (Function1<AmaniError, Unit>) onError;
        this.getMrz = getMrz;
        this.type = type;
        this.onComplete = (Function1<MRZResult, Unit>) onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestBitmapMRZCoroutine(this.bitmap, this.onError, this.getMrz, this.type, this.onComplete, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RequestBitmapMRZCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any image work starts.
        ResultKt.throwOnFailure(obj);
        // A null bitmap reports BACK_IMAGE_NOT_FOUND, the same error used when a stored image is
        // missing, and no request is sent.
        if (this.bitmap == null) {
            this.onError.invoke(ErrorConstants.Companion.getBACK_IMAGE_NOT_FOUND());
            return Unit.INSTANCE;
        }
        String strBitmapToBase64 = BitmapUtils.Companion.bitmapToBase64(this.bitmap);
        // The V1 part is named "files[]", and its value is the data URI as text rather than binary
        // image bytes.
        MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64," + strBitmapToBase64);
        AmaniVersion amaniVersion = Amani.VERSION;
        // Throws a NullPointerException if Amani.VERSION has not been set, so neither callback is
        // called in that case.
        Intrinsics.checkNotNull(amaniVersion);
        // Only V1 and V2 send a request. Any other version reaches the default branch, and the
        // coroutine ends without calling either callback.
        switch (amaniVersion) {
            case V1: {
                // createRequestBody adds the type and the customer id as form parts next to the
                // image part.
                this.getMrz.cropAndSubscribeMRZ(GetMRZ.createRequestBody(this.getMrz, this.type), partCreateFormData, this.onComplete, this.onError);
                break;
            }
            case V2: {
                // V2 sends the same data URI as a one-element list, together with the type, in a
                // single request object.
                ReqAutoCropV2 reqAutoCropV2 = new ReqAutoCropV2(CollectionsKt.listOf("data:image/jpeg;base64," + strBitmapToBase64), this.type);
                this.getMrz.cropAndSubscribeV2(reqAutoCropV2, this.onComplete, this.onError);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
