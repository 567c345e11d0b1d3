/*
 * Takes an upload result, reports it with the stored key through AmaniClientImpl, then passes the
 * outcome as a Boolean to the optional result function. A null function is skipped.
 */
package amani;

import kotlin.jvm.functions.Function1;

import ai.amani.sdk.interfaces.IUploadCallBack;


public final class ConsentUploadCallback implements IUploadCallBack {
    public final String key;
    public final AmaniClientImpl owner;
    public final Function1 onResult;

    public ConsentUploadCallback(Function1 function1, AmaniClientImpl amaniClientImpl, String key) {
        this.owner = amaniClientImpl;
        this.key = key;
        this.onResult = function1;
    }

    @Override
    public final void cb(boolean isSuccess) {
        // Throws NullPointerException here if owner is null, before anything is reported.
        this.owner.getClass();
        AmaniClientImpl.reportUploadFailure(this.key, isSuccess);
        if (this.onResult != null) {
            this.onResult.invoke(Boolean.valueOf(isSuccess));
        }
    }
}
