package app.support;

import actions.ValueAction;

import app.ui.callbacks.CommonUtils;

import callbacks.ValueMapper;

import camera.CaptureSession;

import app.components.InstanceFactory;
import components.QualifiedType;
import app.components.ServiceLocator;

import control.RequestOptionsControl;

import ai.amani.sdk.interfaces.IFragmentCallBack;
import ai.amani.sdk.interfaces.IUploadCallBack;
import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;

import device.CompleterTask;

import eventbridge.ListenerRelay;

import events.EventListener;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.lorvonix.ui.account.verifyprofile.SelfieCaptureFragment;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.io.File;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import networkmanager.common.Rx.RetryAPI;

import ui.injection.VerifyProfileViewModel;

import vision.DetectionResult;

/**
 * One object implementing several callback interfaces; type matters only in attachCompleter, and
 * each method casts target to the type it needs.
 */
public final class CallbackAdapter implements ValueMapper, ValueAction, EventListener, IFragmentCallBack, CallbackToFutureAdapter.Resolver, IUploadCallBack, InstanceFactory {

    public final Object target;
    public final int type;

    public CallbackAdapter(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public Object apply(Object obj) {
        // target must be a TimeUnit and obj a Pair, or the casts fail.
        return RetryAPI.a((TimeUnit) this.target, (Pair) obj);
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        String str;
        // Type 4 stores the completer on a capture session; every other type hands it to the
        // request options executor.
        switch (this.type) {
            case 4:
                CaptureSession session = (CaptureSession) this.target;
                // The check and the assignment share the session lock, so two completers cannot
                // both be stored.
                synchronized (session.lock) {
                    // Only one release completer may be pending; a second call fails this state
                    // check.
                    CommonUtils.checkState("Release completer expected to be null", session.releaseCompleter == null);
                    session.releaseCompleter = completer;
                    str = "Release[session=" + session + "]";
                }
                return str;
            default:
                RequestOptionsControl control = (RequestOptionsControl) this.target;
                control.getClass();
                // The completer is handled on the control's executor, not on the calling thread.
                control.executor.execute(new CompleterTask(1, control, completer));
                return "setCaptureRequestOptions";
        }
    }

    @Override
    public void cb(Bitmap bitmap, Boolean bl2, File file) {
        // A null bitmap is ignored; the Boolean and file arguments are not used.
        if (bitmap != null) {
            ((Function1) this.target).invoke(bitmap);
        }
    }

    @Override
    public Object create(ServiceLocator serviceLocator) {
        return FirebaseMessagingRegistrar.a((QualifiedType) this.target, serviceLocator);
    }

    @Override
    public void onEvent(Bundle bundle) {
        ((ListenerRelay) this.target).listener.onEvent(bundle);
    }

    @Override
    public void run(Object obj) {
        SelfiePoseEstimationFrag.a((SelfiePoseEstimationFrag) this.target, (DetectionResult) obj);
    }

    @Override // ai.amani.sdk.interfaces.IUploadCallBack
    public void cb(boolean z) {
        // null is passed for the second optional argument.
        VerifyProfileViewModel.showResult$default(((SelfieCaptureFragment) this.target).getViewModel(), z, null, 6);
    }

}
