/*
 * Writes one confirmed, cropped page to a file and records it. The bitmap is saved under a name
 * built from the session's customer id and the current captureCount. Its absolute path is then
 * appended to the fragment's docList, and the whole list is stored in the session under
 * "documentList". It runs on the IO dispatcher as the child that CropAndSaveCoroutine launches.
 */
package ai.amani.sdk.modules.document.view;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

@DebugMetadata(
        c = "ai.amani.sdk.modules.document.view.DocumentFragment$initLayout$3$1$1",
        f = "DocumentFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveBitmapCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Bitmap bitmap;

    public final DocumentFragment fragment;

    public SaveBitmapCoroutine(Bitmap bitmap, DocumentFragment fragment, Continuation completion) {
        super(2, completion);
        this.bitmap = bitmap;
        this.fragment = fragment;
    }

    // Unlike CropAndSaveCoroutine it does not keep the receiving scope, since invokeSuspend never
    // uses it.
    @Override
    public final Continuation create(Object value, Continuation completion) {
        SaveBitmapCoroutine coroutine = new SaveBitmapCoroutine(this.bitmap, this.fragment, completion);
        return (Continuation) coroutine;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> completion) {
        return ((SaveBitmapCoroutine) this.create(coroutineScope, completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BitmapUtils.Companion bitmapUtils = BitmapUtils.Companion;
        // onConfirmClick increments captureCount before blocking on this save, so the name carries
        // the new page number: with a customer id of "abc", the first confirmed page is saved as
        // "Documentabc1" and the second as "Documentabc2".
        String fileName = "Document" + SessionManager.getCustomerId()
                + DocumentFragment.captureCount;
        Activity context = this.fragment.getMContext();
        // The activity stored by initLayout serves as the context for saving the file.
        Intrinsics.checkNotNull(context);
        File documentFile = bitmapUtils.saveBitmapAsFile(this.bitmap, fileName, context);
        ArrayList<String> docList = this.fragment.getDocList();
        Intrinsics.checkNotNull(docList);
        // A null file from saveBitmapAsFile throws here, before the path is added, and the failure
        // propagates out of runBlocking into onConfirmClick.
        Intrinsics.checkNotNull(documentFile);
        docList.add(documentFile.getAbsolutePath());
        // The entire list is written on each save, so the stored copy matches docList after every
        // confirmed page.
        SessionManager.addListString(this.fragment.getDocList(), "documentList");
        return Unit.INSTANCE;
    }
}
