/*
 * Starts an MRZ read of a document image on a background coroutine and reports the result to the
 * caller's onComplete function, or a failure to onError. Both requestMRZ overloads launch a
 * coroutine on the IO dispatcher. That coroutine picks the image and calls back into
 * cropAndSubscribeMRZ when Amani.VERSION is V1, or cropAndSubscribeV2 when it is V2. Each Rx
 * subscription is added to the shared disposable. On the V1 path the MRZ is read from the HTTP
 * response. On the V2 path the socket listener is registered before the crop request is sent, and
 * the result comes through that listener.
 */
package ai.amani.sdk.modules.document_capture.mrz;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;

import adapters.ThrowableConsumer;

import wrappers.ConsumerAdapter;




import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import kotlin.text.StringsKt;

import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AppUtility;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.model.mrz.MRZResult;

import app.amani.callbacks.LoginApplyConsumer;

import callbacks.ErrorConsumer;

import android.graphics.Bitmap;


import datamanager.model.customer.Errors;
import datamanager.repomanager.autocrop.AutoCropImp;
import datamanager.v2.model.auto_crop.ReqAutoCropV2;
import datamanager.v2.repomanager.auto_crop.AutoCropImpV2;

import java.util.HashMap;
import java.util.Map;

import networkmanager.v2.WebSocketManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class GetMRZ implements IGetMRZ {
    /**
     * Collects the subscriptions made by both crop methods, so that disposing this container stops
     * their pending callbacks.
     */
    public final CompositeDisposable disposable = new CompositeDisposable();
    public final Errors errors = new Errors(0, "null");

    /**
     * Builds the multipart fields of the V1 auto-crop request.
     */
    public static final Map createRequestBody(GetMRZ getMrz, String type) {
        // The getMrz argument is not read. The map holds two text parts: "type" is the caller's
        // type, and "customer_id" is the session customer id converted with String.valueOf.
        HashMap map = new HashMap();
        RequestBody requestBodyCreatePartFromString = AppUtility.createPartFromString(type);
        map.put("type", requestBodyCreatePartFromString);
        RequestBody requestBodyCreatePartFromString2 = AppUtility.createPartFromString(String.valueOf(SessionManager.getCustomerId()));
        map.put("customer_id", requestBodyCreatePartFromString2);
        return map;
    }

    public final void cropAndSubscribeV2(ReqAutoCropV2 body, Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError) {
        // The MRZ result arrives through the web socket listener; the HTTP response itself is ignored.
        new WebSocketManager().sharedInstance().setMRZListener(new MRZSocketResultListener(onError, onComplete));
        // V2 authenticates with a "Bearer " prefix on the session token, while V1 uses a "token "
        // prefix. Both paths pass the fixed argument "tr".
        Single croppedImage = new AutoCropImpV2().getCroppedImage(body, "Bearer " + SessionManager.getToken(), "tr");
        Intrinsics.checkNotNull(croppedImage);
        // A successful response goes to NoOpAutoCropConsumer and does nothing. A failed request
        // goes through ThrowableErrorForwarder, which maps the Throwable to an AmaniError for
        // onError. A socket result or a request error is therefore what reaches the caller.
        Disposable objSubscribe = croppedImage.subscribe(new ConsumerAdapter(NoOpAutoCropConsumer.INSTANCE, 2), new ErrorConsumer(new ThrowableErrorForwarder(onError)));
        this.disposable.add(objSubscribe);
    }

    public final void cropAndSubscribeMRZ(Map<String, RequestBody> request, MultipartBody.Part image, Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError) {
        // In V1 the HTTP response itself carries the MRZ, and MRZResponseHandler reads it.
        Disposable objSubscribe = new AutoCropImp().getCroppedImage(request, image, "token " + SessionManager.getToken(), "tr").subscribe(new LoginApplyConsumer(new MRZResponseHandler(onComplete, onError)), new ThrowableConsumer(new ThrowableErrorHandler(onError)));
        // Kept in the shared container so that disposing it also drops an in-flight V1 request.
        this.disposable.add(objSubscribe);
    }

    public static final boolean isSinglePage(GetMRZ getMrz, String str) {
        // The prefix test ignores case, so types "PA", "pa01" and "Pa" count as single page, while
        // "ID" does not. The getMrz argument is not read.
        return StringsKt.startsWith(str, "pa", true);
    }

    // Bodies of the subscription callbacks: each forwards the emitted value to the wrapped function.
    public static final void invokeResponseHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void invokeErrorHandler(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void invokeErrorForwarder(Function1 function, Object value) {
        function.invoke(value);
    }

    public static final void invokeNoOpConsumer(Function1 function, Object value) {
        function.invoke(value);
    }

    @Override
    public void requestMRZ(String type, final Function1<? super MRZResult, Unit> onComplete, final Function1<? super AmaniError, Unit> onError) {
        // Each call builds a new scope from a fresh Job plus Dispatchers.IO, so the network setup
        // runs off the caller's thread. The scope is not kept anywhere.
        // RequestStoredImageMRZCoroutine then reads the image saved in the session for this type.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(JobKt.Job((kotlinx.coroutines.Job) null), Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestStoredImageMRZCoroutine(type, onError, this, onComplete, null));
    }

    @Override
    public void requestMRZ(Bitmap bitmap, String type, Function1<? super MRZResult, Unit> onComplete, Function1<? super AmaniError, Unit> onError) {
        // Uses the same scope construction as the stored-image overload. RequestBitmapMRZCoroutine
        // receives the bitmap directly, so no session image is read.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(JobKt.Job((kotlinx.coroutines.Job) null), Dispatchers.getIO())), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RequestBitmapMRZCoroutine(bitmap, onError, this, type, onComplete, null));
    }

    public final CompositeDisposable getDisposable() {
        return this.disposable;
    }

    public final Errors getErrors() {
        return this.errors;
    }
}
