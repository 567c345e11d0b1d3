/*
 * Contract for the signature flow: start returns the drawing fragment, confirm and clean act on
 * the drawing, and upload sends the finished set.
 */
package ai.amani.sdk.modules.signature.interfaces;

import ai.amani.sdk.interfaces.IUploadCallBack;

import android.content.Context;

import androidx.fragment.app.Fragment;

public interface ISignature {
    void clean();

    void confirm(Context context);

    void resetCountOfSignature();

    Fragment start(Context context, int numberOfSignatures, ISignatureStartCallBack iSignatureStartCallBack);

    void upload(IUploadCallBack iUploadCallBack);
}
