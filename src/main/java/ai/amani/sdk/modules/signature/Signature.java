/*
 * Runs a capture flow for several signatures around one shared SignatureFragment. start records
 * how many signatures are wanted and which callback to use. confirm takes the drawn canvas as JPEG
 * bytes, counts it and hands it to a background save. upload sends the set only once the count
 * reaches the requested number. countOfSignature and signatureList are shared with
 * SignatureSaveCoroutine, which reads the count and appends saved file paths.
 */
package ai.amani.sdk.modules.signature;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.signature.interfaces.ISignature;
import ai.amani.sdk.modules.signature.interfaces.ISignatureStartCallBack;
import ai.amani.sdk.modules.signature.view.SignatureFragment;
import ai.amani.sdk.service.upload.ErrorConstants;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class Signature implements ISignature {
    private static volatile Signature mSignature = null;
    public static final Companion Companion = new Companion();
    /**
     * Number of signatures confirmed so far; it is package-visible so the save coroutine can take
     * a snapshot of it.
     */
    int countOfSignature;

    private int numberOfSignatures;
    ArrayList<String> signatureList = new ArrayList<>();

    ISignatureStartCallBack iSignatureStart;
    private final SignatureFragment signatureFragment = new SignatureFragment();
    private String docType = "XXX_SG_0";

    public static final class Companion {

        public Companion() {
        }

        /**
         * Creates the instance on the first call and returns that same instance afterwards; the
         * method is synchronized, so concurrent first calls cannot build two.
         */
        public final synchronized Signature sharedInstance() {
            Signature signature = Signature.mSignature;
            if (signature == null) {
                synchronized (Signature.Companion) {
                    signature = new Signature();
                    Signature.mSignature = signature;
                }
            }
            return signature;
        }
    }

    public static final synchronized Signature sharedInstance() {
        return Companion.sharedInstance();
    }

    private final void cleanSignatureFromCanvas() {
        this.signatureFragment.cleanDigitalSignatureAtView();
    }

    private final byte[] getSignatureFromCanvas() {
        return this.signatureFragment.getSignatureFromView();
    }

    /**
     * Returns at once; the decode, file write and callback run later on the IO dispatcher, so the
     * callback does not arrive on the main thread.
     */
    private final void saveSignature(byte[] bytes, Context context) {
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SignatureSaveCoroutine(bytes, this, context, null));
    }

    @Override
    public void clean() {
        cleanSignatureFromCanvas();
    }

    @Override
    public void confirm(Context context) {
        byte[] signatureFromCanvas = getSignatureFromCanvas();
        if (signatureFromCanvas != null) {
            this.countOfSignature++;
            saveSignature(signatureFromCanvas, context);
            if (this.countOfSignature < this.numberOfSignatures) {
                cleanSignatureFromCanvas();
            }
        } else {
            ISignatureStartCallBack iSignatureStart=this.iSignatureStart;
            iSignatureStart.cb(null,countOfSignature);
        }
    }

    @Override
    public void resetCountOfSignature() {
        this.countOfSignature = 0;
    }

    @Override
    public Fragment start(Context context, int numberOfSignatures, ISignatureStartCallBack iSignatureStartCallBack) {
        // Does not reset countOfSignature, so a new flow needs resetCountOfSignature or a
        // completed upload first.
        this.numberOfSignatures = numberOfSignatures;
        this.iSignatureStart = iSignatureStartCallBack;
        return this.signatureFragment;
    }

    @Override
    public void upload(IUploadCallBack iUploadCallBack) {
        // Uploads only on an exact match; with 2 requested and 1 confirmed, the callback gets
        // false and an error event is sent instead.
        if (this.numberOfSignatures == this.countOfSignature) {
            this.countOfSignature = 0;
            this.signatureFragment.upload(this.docType, iUploadCallBack);
            this.signatureList = new ArrayList<>();
            return;
        }
        iUploadCallBack.cb(false);
        AmaniEventCallBack event = AmaniEvent.Companion.getEvent();
        if (event != null) {
            event.onError("SIGNATURE", CollectionsKt.listOf(new AmaniError[]{ErrorConstants.Companion.getSIGNATURE_COUNT_ERROR()}));
        }
    }
}
