/*
 * Runs once a recording finishes: stores the video path in SessionManager, hands the observer a
 * copy of the view model's selfie bitmap and then recycles the original.
 * SelfiePoseEstimationViewModel.videoRecordDone launches it on the view model's main-dispatcher
 * scope. create builds a new instance with the same path and view model for each start, and invoke
 * runs the body straight through because it never suspends.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import ai.amani.base.util.SessionManager;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver;

import android.graphics.Bitmap;

@DebugMetadata(c = "ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel$videoRecordDone$1", f = "SelfiePoseEstimationViewModel.kt", l = {}, m = "invokeSuspend")
public final class VideoRecordDoneCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Stored unchanged in SessionManager when the body runs.
    public final String filePath;
    public final SelfiePoseEstimationViewModel viewModel;

    public VideoRecordDoneCoroutine(String filePath, SelfiePoseEstimationViewModel viewModel,
            Continuation<? super VideoRecordDoneCoroutine> completion) {
        super(2, (Continuation) completion);
        this.filePath = filePath;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new VideoRecordDoneCoroutine(filePath, viewModel, (Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        SessionManager.setVideoRecordPath(filePath);
        // The copy must come before deleteSelfie recycles the original and sets the field to null;
        // taken afterwards, it would read null.
        final Bitmap bitmap = BitmapUtils.Companion.copy(viewModel.getSelfieBitmap());
        viewModel.deleteSelfie();
        final PoseEstimationObserver observer = viewModel.observer;
        if (observer != null) {
            observer.onSuccess(bitmap);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        // Builds a fresh instance and runs the body at once, returning Unit.
        return ((VideoRecordDoneCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }
}
