/*
 * Adapts a single target to three callback shapes: a reactive Function that feeds retry pairs into
 * RetryAPI's back-off, a fragment callback that passes captured bitmaps to a Kotlin function, and
 * an upload callback that reports the result to the selfie capture view model.
 */
package app.support;



import io.reactivex.functions.Function;




import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;

import android.graphics.Bitmap;
import android.util.Pair;




import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment;


import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import networkmanager.common.Rx.RetryAPI;

import ui.injection.VerifyProfileViewModel;


/**
 * One object implementing several callback interfaces; each method casts target to the type it
 * needs.
 */
public final class CallbackAdapter implements Function, IFragmentCallBack, IUploadCallBack {

    public final Object target;
    public final int type;

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // Here target must be the TimeUnit for the back-off and the incoming value a Pair; any
        // other type throws ClassCastException.
        return RetryAPI.backOffOrFail((TimeUnit) this.target, (Pair) obj);
    }

    @Override
    public void cb(Bitmap bitmap, Boolean bl2, File file) {
        // A null bitmap is dropped without calling the function; the Boolean and File arguments
        // are not used.
        if (bitmap != null) {
            ((Function1) this.target).invoke(bitmap);
        }
    }

    /**
     * The upload outcome is passed to showResult with null as the second argument.
     */
    @Override // ai.amani.sdk.interfaces.IUploadCallBack
    public void cb(boolean z) {
        ((SelfieCaptureFragment) this.target).getViewModel().showResult(z, null);
    }

}
