/*
 * Background job that turns one confirmed signature's JPEG bytes into a saved image file.
 * Signature.saveSignature builds it and launches it on the IO dispatcher. It decodes the bytes,
 * writes the file and appends the path to the shared Signature.signatureList. It then persists
 * that list and reports the bitmap through the start callback.
 */
package ai.amani.sdk.modules.signature;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.modules.signature.interfaces.ISignatureStartCallBack;

import android.content.Context;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(c = "ai.amani.sdk.modules.signature.Signature$saveSignature$1", f = "Signature.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class SignatureSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> {
    public final byte[] bytes;
    public final Signature signature;
    public final Context context;
    // Signature count taken at construction; confirm increments the count before saving, so the
    // first signature gets 1.
    private int count;

    public SignatureSaveCoroutine(byte[] bytes, Signature signature, Context context, kotlin.coroutines.Continuation<? super SignatureSaveCoroutine> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.bytes = bytes;
        this.signature = signature;
        this.context = context;
        this.count = signature.countOfSignature;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, kotlin.coroutines.Continuation<? super Unit> continuation) {
        return ((SignatureSaveCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        SignatureSaveCoroutine copy = new SignatureSaveCoroutine(this.bytes, this.signature, this.context, (kotlin.coroutines.Continuation) continuation);
        // Carries the snapshot over, because the constructor re-reads the live count, which may
        // have advanced since the first snapshot was taken.
        copy.count = this.count;
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        byte[] bArr = bytes;
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(bArr, 0, bArr.length);
        // Putting the customer id and the count in the name gives each signature of a flow its own
        // file; for example, count 2 produces a name ending in 2.
        File bitmapAsFile = BitmapUtils.Companion.saveBitmapAsFile(bitmap, "Signature" + SessionManager.getCustomerId() + this.count, this.context);
        ArrayList<String> arrayList = this.signature.signatureList;
        arrayList.add(bitmapAsFile.getAbsolutePath());
        // Stores the entire list, not just the new path, under the key signatureList each time.
        SessionManager.addListString(this.signature.signatureList, "signatureList");
        ISignatureStartCallBack iSignatureStart=this.signature.iSignatureStart;
        // Reports the bitmap with the count read from Signature when this save was created.
        iSignatureStart.cb(bitmap,this.count);
        return Unit.INSTANCE;
    }
}
