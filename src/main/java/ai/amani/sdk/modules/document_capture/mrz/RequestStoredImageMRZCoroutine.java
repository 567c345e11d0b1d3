/*
 * Coroutine body for the type-only overload of GetMRZ.requestMRZ. It chooses the front or back
 * image saved in SessionManager according to GetMRZ.isSinglePage, wraps the stored base64 string
 * as a JPEG data URI, and sends it through the V1 or V2 crop path chosen by Amani.VERSION. create
 * copies the captured fields into a new instance bound to the continuation, and invoke runs that
 * copy at once. No step suspends, so the body completes in one pass once the request is
 * subscribed.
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

import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;
import ai.amani.sdk.service.upload.ErrorConstants;

import datamanager.v2.model.auto_crop.ReqAutoCropV2;

import okhttp3.MultipartBody;

@DebugMetadata(c = "ai.amani.sdk.modules.document_capture.mrz.GetMRZ$requestMRZ$1", f = "GetMRZ.kt", l = {}, m = "invokeSuspend")
public final class RequestStoredImageMRZCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String type;
    public final Function1<AmaniError, Unit> onError;
    public final GetMRZ getMrz;
    public final Function1<MRZResult, Unit> onComplete;

    public RequestStoredImageMRZCoroutine(String type, Function1<? super AmaniError, Unit> onError, GetMRZ getMrz, Function1<? super MRZResult, Unit> onComplete, Continuation<? super RequestStoredImageMRZCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.type = type;
        this.onError = (Function1<AmaniError, Unit>) onError;
        this.getMrz = getMrz;
        this.onComplete = (Function1<MRZResult, Unit>) onComplete;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RequestStoredImageMRZCoroutine(this.type, this.onError, this.getMrz, this.onComplete, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RequestStoredImageMRZCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the session is read.
        ResultKt.throwOnFailure(obj);
        // Single-page documents carry the MRZ on the front image, others on the back image.
        String image;
        if (GetMRZ.isSinglePage(this.getMrz, this.type)) {
            // For example, type "PA" reads the image stored under "FRONT_IMAGE", while type "ID"
            // falls to the else branch and reads "BACK_IMAGE".
            image = SessionManager.getFrontImage("FRONT_IMAGE");
        } else {
            image = SessionManager.getBackImage("BACK_IMAGE");
        }
        // The error is BACK_IMAGE_NOT_FOUND even when a single-page type was missing its front
        // image. No request is sent in that case.
        if (image == null) {
            this.onError.invoke(ErrorConstants.Companion.getBACK_IMAGE_NOT_FOUND());
            return Unit.INSTANCE;
        }
        // The stored string is used as the base64 payload as it is, and only the data URI prefix
        // is added in front.
        MultipartBody.Part partCreateFormData = MultipartBody.Part.Companion.createFormData("files[]", "data:image/jpeg;base64,".concat(image));
        AmaniVersion amaniVersion = Amani.VERSION;
        // Throws a NullPointerException if Amani.VERSION has not been set, so neither callback is
        // called in that case.
        Intrinsics.checkNotNull(amaniVersion);
        // Versions other than V1 and V2 hit the default branch and end the coroutine without
        // calling either callback.
        switch (amaniVersion) {
            case V1: {
                this.getMrz.cropAndSubscribeMRZ(GetMRZ.createRequestBody(this.getMrz, this.type), partCreateFormData, this.onComplete, this.onError);
                break;
            }
            case V2: {
                // V2 sends the data URI as a one-element list, together with the type, in the
                // request body.
                ReqAutoCropV2 reqAutoCropV2 = new ReqAutoCropV2(CollectionsKt.listOf("data:image/jpeg;base64,".concat(image)), this.type);
                this.getMrz.cropAndSubscribeV2(reqAutoCropV2, this.onComplete, this.onError);
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}
