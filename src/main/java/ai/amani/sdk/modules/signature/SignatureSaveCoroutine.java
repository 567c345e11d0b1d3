package ai.amani.sdk.modules.signature;

import Aj.j_2;
import Aj.v_2;

import Fj.a_2;

import Gj.e;
import Gj.i;

import Nj.p_2;

import Zj.D_2;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.modules.signature.interfaces.ISignatureStartCallBack;

import android.content.Context;
import android.graphics.Bitmap;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;
import java.util.ArrayList;

@e(c = "ai.amani.sdk.modules.signature.Signature$saveSignature$1", f = "Signature.kt", l = {}, m = "invokeSuspend")
@Instrumented
public final class SignatureSaveCoroutine extends i implements p_2<D_2, Ej.e<? super v_2>, Object> {
    public final byte[] bytes;
    public final Signature signature;
    public final Context context;

    public SignatureSaveCoroutine(byte[] bytes, Signature signature, Context context, Ej.e<? super SignatureSaveCoroutine> completion) {
        super(2, (Ej.e) completion);
        this.bytes = bytes;
        this.signature = signature;
        this.context = context;
    }

    @Override
    public final Object invoke(D_2 coroutineScope, Ej.e<? super v_2> continuation) {
        // Runs a fresh copy built by create rather than this instance.
        return ((SignatureSaveCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(v_2.a);
    }

    @Override
    public final Ej.e<v_2> create(Object value, Ej.e<?> continuation) {
        return (Ej.e<v_2>) (Ej.e) new SignatureSaveCoroutine(this.bytes, this.signature, this.context, (Ej.e) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        j_2.b(result);
        byte[] bArr = bytes;
        Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(bArr, 0, bArr.length);
        // The file name joins "Signature", the customer id and the count; for count 2 it ends in
        // "2", so each confirmed signature gets its own file.
        File bitmapAsFile = BitmapUtils.Companion.saveBitmapAsFile(bitmap, "Signature" + SessionManager.getCustomerId() + this.signature.countOfSignature, this.context);
        ArrayList<String> arrayList = this.signature.signatureList;
        arrayList.add(bitmapAsFile.getAbsolutePath());
        // The whole list is stored again under "signatureList" after each addition.
        SessionManager.addListString(this.signature.signatureList, "signatureList");
        ISignatureStartCallBack iSignatureStart=this.signature.iSignatureStart;
        // Reports the bitmap with the count read from Signature when this line runs.
        iSignatureStart.cb(bitmap,signature.countOfSignature);
        return v_2.a;
    }
}
