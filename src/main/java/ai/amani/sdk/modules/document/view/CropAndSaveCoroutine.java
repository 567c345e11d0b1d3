/*
 * Launches SaveBitmapCoroutine on the IO dispatcher as a child of the scope it receives, and does
 * no other work. It runs as the body of runBlocking when a cropped page is confirmed. runBlocking
 * waits for its children, so the calling thread stays blocked until the page is written to disk
 * and its path is recorded.
 */
package ai.amani.sdk.modules.document.view;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.graphics.Bitmap;

@DebugMetadata(
        c = "ai.amani.sdk.modules.document.view.DocumentFragment$initLayout$3$1",
        f = "DocumentFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class CropAndSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Job>, Object> {
    // Receiving scope handed over by create; invokeSuspend casts it back to CoroutineScope and
    // launches the child there.
    public Object scope;

    public final Bitmap bitmap;
    public final DocumentFragment fragment;

    public CropAndSaveCoroutine(Bitmap bitmap, DocumentFragment fragment, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    // Builds a fresh instance that carries the same bitmap and fragment plus the new completion,
    // and keeps the receiving scope for invokeSuspend.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        CropAndSaveCoroutine coroutine = new CropAndSaveCoroutine(this.bitmap, this.fragment, completion);
        coroutine.scope = value;
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Job> completion) {
        return ((CropAndSaveCoroutine) this.create(coroutineScope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        // There is no suspension point, so the Job comes back at once; the launched child still
        // keeps runBlocking open until it finishes.
        return BuildersKt.launch(coroutineScope, Dispatchers.getIO(),
                CoroutineStart.DEFAULT, new SaveBitmapCoroutine(this.bitmap, this.fragment, null));
    }
}
