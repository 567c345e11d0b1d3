/*
 * Reports a captured signature bitmap, or null, with its count.
 */
package ai.amani.sdk.modules.signature.interfaces;

import android.graphics.Bitmap;

public interface ISignatureStartCallBack {
    void cb(Bitmap bitmap,int countOfSignature);
}
