/*
 * Drives a head-pose check for a selfie by drawing a random sequence of directions from LEFT,
 * RIGHT, DOWN and UP, then judging each camera frame's landmarks. For each frame it decides
 * whether the face is well placed and straight, and then whether the head turned in the requested
 * direction. Frames enter through processImage, which runs a coroutine on the main dispatcher and
 * calls orderCheck only while the orientation state is AVAILABLE or UNSUPPORTED and processing is
 * enabled. orderCheck feeds checkStraight, whose 16-sample window sets poseStraight, and results
 * go out as LiveData: head-pose hints, animation state and CurrentOrder verdicts carrying the
 * order number. setRandomOrders builds the sequence, setOrderNameAndIncrease advances it and
 * isCurrentAttemptOutOfMaxAttempt counts attempts against maxAttempt. When capture ends,
 * handleProcessResult saves the selfie and either delivers it to the observer at once or, when
 * video recording was requested, leaves that to videoRecordDone.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.random.RandomKt;



import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

import ai.amani.base.util.SessionManager;
import ai.amani.base.util.SingleLiveEvent;
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils;
import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentAnimation;
import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentOrder;
import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientation;
import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientationState;
import ai.amani.sdk.modules.selfie.pose_estimation.model.HeadPose;
import ai.amani.sdk.modules.selfie.pose_estimation.model.LandmarkPoint;
import ai.amani.sdk.modules.selfie.pose_estimation.observable.PoseEstimationObserver;
import ai.amani.sdk.modules.selfie.pose_estimation.util.PoseEstimationKt;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.SupervisorKt;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import kotlinx.coroutines.Dispatchers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.NoSuchElementException;

@Instrumented
public final class SelfiePoseEstimationViewModel extends AndroidViewModel {
    
    /**
     * Set by checkStraight in mode 10000 after a full 16-sample window. While it is true,
     * orderCheck compares the head direction with the current order. Only resetStraightChecker and
     * setDefaultValues clear it.
     */
    public boolean poseStraight;
    public Bitmap selfieBitmap;
    /**
     * Same window result as poseStraight, but written only in mode 0.
     */
    public boolean straightForAutoSelfieCapture;
    /**
     * Running total of true samples counted by checkStraight. Only resetStraightChecker zeroes it;
     * evaluating a window does not.
     */
    public int straightCount;
    /**
     * Limit checked by isCurrentAttemptOutOfMaxAttempt; 0 means the limit never triggers.
     */
    public int maxAttempt;
    public int currentAttempt;
    /**
     * Index into randomOrders of the next order that setOrderNameAndIncrease publishes. It starts
     * at 1 because setRandomOrders already publishes index 0. orderCheck also receives it, and it
     * ends up in each CurrentOrder.
     */
    public int currentOrderNumber;
    public final PoseEstimationObserver observer;
    /**
     * Holds at most 16 samples. checkStraight clears it when the 16th arrives, and
     * resetStraightChecker can clear it earlier.
     */
    public final ArrayList<Boolean> straightList;
    public final ArrayList<String> orderNames;
    /**
     * Order sequence built by setRandomOrders from orderNames; no two neighbouring entries are
     * equal.
     */
    public final ArrayList<String> randomOrders;
    /**
     * Vote window of tilt samples for deviceOrientationCheck: true for a tilt inside the accepted
     * range, false otherwise.
     */
    public final ArrayList<Boolean> deviceOrientationList;
    public final CoroutineScope coroutineScope;
    public MutableLiveData<String> currentOrderName;
    public MutableLiveData<Boolean> currentOrderAvailable;
    public VideoRecordAction videoRecordAction;
    public File selfieFile;
    /**
     * Latest frame's landmarks, written by processImage and read by orderCheck and checkStraight.
     */
    public LandmarkPoint landmarkPoints;

    public final Lazy lazyCurrentOrder;
    public final Lazy lazyAllOrdersSuccess;
    /**
     * Gate read inside processImage's coroutine; stopImageProcessing and resumeImageProcessing
     * toggle it.
     */
    public final MutableLiveData<Boolean> imageProcessingEnabled;
    public final Lazy lazyCurrentAnimation;
    public final Lazy lazyHeadPoseEvent;
    public final Lazy lazyDeviceOrientationState;
    public final Lazy lazyReadyForAutoSelfieCapture;
    public final Lazy lazyToPreviewScreen;
    private static final String TAG = "TAG";

    /**
     * Each lazy getter builds its LiveData on the first call through the matching factory's
     * INSTANCE and returns that same object afterwards.
     */
    public final MutableLiveData<CurrentOrder> getCurrentOrder() {
        return (MutableLiveData<CurrentOrder>)this.lazyCurrentOrder.getValue();
    }

    public final SingleLiveEvent<Boolean> isAllOrdersSuccess() {
        return (SingleLiveEvent<Boolean>)this.lazyAllOrdersSuccess.getValue();
    }

    public final MutableLiveData<CurrentAnimation> getCurrentAnimation() {
        return (MutableLiveData<CurrentAnimation>)this.lazyCurrentAnimation.getValue();
    }

    public final MutableLiveData<HeadPose> getHeadPoseEvent() {
        return (MutableLiveData<HeadPose>)this.lazyHeadPoseEvent.getValue();
    }

    public final MutableLiveData<DeviceOrientationState> getDeviceOrientationState() {
        return (MutableLiveData<DeviceOrientationState>)this.lazyDeviceOrientationState.getValue();
    }

    public final SingleLiveEvent<Boolean> isReadyForAutoSelfieCapture() {
        return (SingleLiveEvent<Boolean>)this.lazyReadyForAutoSelfieCapture.getValue();
    }

    public final MutableLiveData<Boolean> getToPreviewScreen() {
        return (MutableLiveData<Boolean>)this.lazyToPreviewScreen.getValue();
    }

    /**
     * As with any LiveData, setValue must run on the main thread.
     */
    public final void setCurrentOrderAvailable() {
        currentOrderAvailable.setValue(true);
    }

    public final void setCurrentOrderAvailable(MutableLiveData<Boolean> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.currentOrderAvailable = mutableLiveData;
    }

    public final MutableLiveData<String> getCurrentOrderName() {
        return this.currentOrderName;
    }
    
    public final void setCurrentOrderName(MutableLiveData<String> mutableLiveData) {
        Intrinsics.checkNotNullParameter(mutableLiveData, "<set-?>");
        this.currentOrderName = mutableLiveData;
    }
    
    public final int getCurrentOrderNumber() {
        return this.currentOrderNumber;
    }
    
    public final void setCurrentOrderNumber(int currentOrderNumber) {
        this.currentOrderNumber = currentOrderNumber;
    }
    
    public final int getMaxAttempt() {
        return this.maxAttempt;
    }
    
    public final void setMaxAttempt(int maxAttempt) {
        this.maxAttempt = maxAttempt;
    }
    
    public final int getCurrentAttempt() {
        return this.currentAttempt;
    }
    
    public final void setCurrentAttempt(int currentAttempt) {
        this.currentAttempt = currentAttempt;
    }

    public final VideoRecordAction getVideoRecordAction() {
        return videoRecordAction;
    }

    public final void setVideoRecordAction(VideoRecordAction videoRecordAction) {
        Intrinsics.checkNotNullParameter(videoRecordAction, "<set-?>");
        this.videoRecordAction = videoRecordAction;
    }
    
    public final MutableLiveData<Boolean> getCurrentOrderAvailable() {
        return this.currentOrderAvailable;
    }

    
    public final boolean isStraightForAutoSelfieCapture() {
        return this.straightForAutoSelfieCapture;
    }
    
    public final void setStraightForAutoSelfieCapture(boolean straightForAutoSelfieCapture) {
        this.straightForAutoSelfieCapture = straightForAutoSelfieCapture;
    }
    
    public final Bitmap getSelfieBitmap() {
        return this.selfieBitmap;
    }
    
    public final void setSelfieBitmap(Bitmap selfieBitmap) {
        this.selfieBitmap = selfieBitmap;
    }
    
    /**
     * Builds n orders and publishes the first, but only in mode 10000; any other n2 leaves
     * randomOrders and currentOrderName untouched. n must be at least 1, because
     * randomOrders.get(0) is read at the end. Example with n = 3 and draws LEFT, LEFT, UP: LEFT is
     * kept, the repeated LEFT is swapped for one of RIGHT, DOWN or UP, and UP is then kept unless
     * it equals that new second entry.
     */
    public final void setRandomOrders(int n, int n2) {
        if(n2 == 10000){
            if (!randomOrders.isEmpty()) {
                randomOrders.clear();
            }
            // i is the slot being filled. The loop stops after slot n - 1, so exactly n entries
            // are added.
            int i = 0;
            if (0 < n) {
                while (true) {
                    final IntRange indices = RangesKt.until(0, orderNames.size());
                    final Random random = Random.Default;
                    int nextInt;
                    // The range is empty only if orderNames is empty, and that case is rethrown as
                    // NoSuchElementException.
                    try {
                        nextInt = RandomKt.nextInt(random, indices);
                    }
                    catch (IllegalArgumentException ex) {
                        throw new NoSuchElementException(ex.getMessage());
                    }
                    randomOrders.add(orderNames.get(nextInt));
                    // The same order must not follow itself: pick another one from the remaining orders
                    if (randomOrders.size() != 1 && Intrinsics.areEqual(randomOrders.get(i), randomOrders.get(i - 1))) {
                        // Indices 0 to size - 1 without the drawn one, so the replacement can
                        // never equal the previous entry; with four names, three remain.
                        final java.util.List drop = CollectionsKt.minus(RangesKt.until(0, orderNames.size()), (Object) Integer.valueOf(nextInt));
                        // Cannot be empty while orderNames holds more than one name.
                        if (drop.isEmpty()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        randomOrders.set(i, orderNames.get(((Number) CollectionsKt.elementAt(drop, random.nextInt(drop.size()))).intValue()));
                    }
                    if (i == n - 1) {
                        break;
                    }
                    ++i;
                }
            }
            // Publishes the first order. currentOrderNumber, set to 1 by the constructor or
            // setDefaultValues, then points at index 1 for the next step.
            currentOrderName.setValue(randomOrders.get(0));
        }
    }
    
    public final void setOrderNameAndIncrease() {
        // Publishes the entry at currentOrderNumber before advancing it. With three orders and
        // currentOrderNumber 1, two calls publish indices 1 and 2. A third call would read index 3
        // and throw IndexOutOfBoundsException, so calls must stop once currentOrderNumber reaches
        // randomOrders.size().
        this.currentOrderName.setValue(this.randomOrders.get(this.currentOrderNumber));
        this.currentOrderNumber++;
    }
    
    public final void isVideoRecordRequired(boolean posesVideo) {
        // Only switches to RECORD; passing false keeps whatever value was set before.
        if(posesVideo){
            this.videoRecordAction = VideoRecordAction.RECORD;
        }
    }
    
    /**
     * Resets the flags and the order counter for a new run. The straightness window (straightList
     * and straightCount) is not cleared here; resetStraightChecker does that.
     */
    public final void setDefaultValues() {
        isReadyForAutoSelfieCapture().setValue(false);
        isAllOrdersSuccess().setValue(false);
        imageProcessingEnabled.setValue(true);
        straightForAutoSelfieCapture = false;
        poseStraight = false;
        currentOrderNumber = 1;
        getCurrentOrder().setValue(null);
    }
    
    /**
     * First sets a head-pose hint from where the face sits. Once poseStraight holds, it checks the
     * head direction against currentOrderName and publishes a CurrentOrder verdict tagged with n.
     * For a well-placed face, n2 = 0 selects the auto-selfie hint and any other value the
     * pose-estimation hint; n2 is also passed on to checkStraight as its mode.
     */
    public final void orderCheck(final int n, final int n2) {
        facePosition: {
            // The position checks run in a fixed priority: too close beats outside the frame, and
            // too far is tested last. Only a face that passes all three is sampled for
            // straightness.
            if (!PoseEstimationKt.isFaceInside(landmarkPoints) && !PoseEstimationKt.isFaceTooClose(landmarkPoints)) {
                getHeadPoseEvent().setValue(HeadPose.FACE_NOT_INSIDE);
                LogInstrumentation.d("TAG", "Face position: FACE_NOT_INSIDE");
            }
            else if (PoseEstimationKt.isFaceTooClose(landmarkPoints)) {
                getHeadPoseEvent().setValue(HeadPose.FACE_TOO_CLOSE);
                LogInstrumentation.d("TAG", "Face position: FACE_TOO_CLOSE");
            }
            else {
                if (!PoseEstimationKt.isFaceTooFar(landmarkPoints)) {
                    if (n2 == 0) {
                        getHeadPoseEvent().setValue(HeadPose.FACE_AVAILABLE_FOR_AUTO_SELFIE);
                    }
                    else {
                        getHeadPoseEvent().setValue(HeadPose.FACE_AVAILABLE_FOR_POSE_ESTIMATION);
                    }
                    LogInstrumentation.d("TAG", "Face position: FACE_AVAILABLE");
                    // Only a well-placed face adds to the straightness window; the break skips the
                    // reset below.
                    checkStraight(n2);
                    break facePosition;
                }
                getHeadPoseEvent().setValue(HeadPose.FACE_TOO_FAR);
                LogInstrumentation.d("TAG", "Face position: FACE_TOO_FAR");
            }
            // Any badly placed face discards the straightness window and clears poseStraight, so
            // 16 straight samples must be collected again.
            resetStraightChecker();
        }
        // poseStraight is not cleared after a verdict. Once set, every later frame is checked
        // against the order until the face leaves position or a reset runs.
        if (poseStraight) {
            getHeadPoseEvent().setValue(HeadPose.FACE_AVAILABLE_FOR_POSE_ESTIMATION);
            // The animation is flagged true first and set back to false only when a direction is
            // detected below; a face still looking ahead leaves it true.
            getCurrentAnimation().setValue(new CurrentAnimation(true, (String)currentOrderName.getValue()));
            LogInstrumentation.d("CURRENT ORDER", "Current order is ready!");
            final String orderName = (String)currentOrderName.getValue();
            // currentOrderName starts as an empty string, which matches no case. Before
            // setRandomOrders runs, only the hint and the animation are sent.
            Intrinsics.checkNotNull(orderName);
            switch (orderName) {
                case "UP": {
                    // Directions are tested in the order up, down, right, left, and the first
                    // match decides: the requested direction gives CurrentOrder(true, n), any
                    // other gives false. Example: order LEFT with the head turned right gives
                    // CurrentOrder(false, n).
                    if (PoseEstimationKt.isUp(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(true, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isDown(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isRight(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isLeft(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    break;
                }
                case "LEFT": {
                    if (PoseEstimationKt.isUp(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isDown(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isRight(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isLeft(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(true, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    break;
                }
                case "RIGHT": {
                    if (PoseEstimationKt.isUp(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isDown(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isRight(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(true, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isLeft(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    break;
                }
                case "DOWN": {
                    if (PoseEstimationKt.isUp(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isDown(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(true, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isRight(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    if (PoseEstimationKt.isLeft(landmarkPoints)) {
                        getCurrentOrder().setValue(new CurrentOrder(false, n));
                        getCurrentAnimation().setValue(new CurrentAnimation(false, (String)currentOrderName.getValue()));
                        break;
                    }
                    break;
                }
            }
        }
    }
    
    /**
     * Consumes one attempt per call, even when maxAttempt is 0. Example with maxAttempt 3 and
     * currentAttempt 0: the calls return false, false, then true once currentAttempt reaches 3.
     * The logs show the count from before the increment.
     */
    public final boolean isCurrentAttemptOutOfMaxAttempt() {
        LogInstrumentation.d(TAG, "isCurrentAttemptOutOfMaxAttempt: current attempt" + currentAttempt);
        LogInstrumentation.d(TAG, "isCurrentAttemptOutOfMaxAttempt: max attempt" + maxAttempt);
        final int attempt = ++currentAttempt;
        final int max = maxAttempt;
        boolean outOfAttempts = false;
        // 0 disables the limit.
        if (max == 0) {
            return false;
        }
        if (attempt >= max) {
            outOfAttempts = true;
        }
        return outOfAttempts;
    }
    
    public final void checkStraight(final int mode) {
        straightCheck:
            {
                // A sample is taken only while the list holds 0 to 15 entries. The list never
                // exceeds 16, because it is cleared as soon as it reaches 16.
                if (straightList.size() <= 15) {
                    // Straight means none of the four direction tests fires.
                    if (!PoseEstimationKt.isLeft(landmarkPoints) && !PoseEstimationKt.isRight(landmarkPoints) && !PoseEstimationKt.isUp(landmarkPoints) && !PoseEstimationKt.isDown(landmarkPoints)) {
                        LogInstrumentation.d("TAG", "straightChecker: Face is straight");
                        straightList.add(true);
                        break straightCheck;
                    }
                    // A turned face adds no entry, so the window fills only with straight frames.
                    // In mode 0 it also sends the FACE_NOT_STRAIGHT hint.
                    if (mode == 0) {
                        getHeadPoseEvent().setValue(HeadPose.FACE_NOT_STRAIGHT);
                    }
                    LogInstrumentation.d("TAG", "straightChecker: Face is not straight");
                }
            }
        final ArrayList<Boolean> list = straightList;
        LogInstrumentation.d(TAG, "straightChecker:straightListAtCurrentOrder.size:  " + list.size());
        // After 16 samples the face counts as straight when at least 14 of them were straight
        if (list.size() == 16) {
            int i = 0;
            do {
                final Boolean b = list.get(i);
                Intrinsics.checkNotNullExpressionValue(b, "straightListAtCurrentOrder[i]");
                if (b) {
                    ++straightCount;
                }
                if (i == 15) {
                    // straightCount is not reset before counting, so it also includes totals from
                    // earlier windows until resetStraightChecker runs. Modes other than 0 and
                    // 10000 set neither flag.
                    if (mode == 0) {
                        this.straightForAutoSelfieCapture = (straightCount >= 14);
                    }
                    else if (mode == 10000) {
                        this.poseStraight = (straightCount >= 14);
                    }
                    // Clearing starts the next window from empty.
                    list.clear();
                    break;
                }
                ++i;
            } while (true);
        }
    }
    
    /**
     * Only mode 10000 leads to orderCheck. The landmarks are stored before the coroutine
     * is launched. The coroutine reads the field when it runs, so a newer frame may replace them
     * first.
     */
    public final void processImage(final int mode, final LandmarkPoint landmarkPoints) {
        Intrinsics.checkNotNullParameter(landmarkPoints, "landmarkPoints");
        this.landmarkPoints = landmarkPoints;

        @DebugMetadata(c = "ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel$processImage$1", f = "SelfiePoseEstimationViewModel.kt", l = {}, m = "invokeSuspend")
        final class ProcessImageCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public ProcessImageCoroutine(Continuation<? super ProcessImageCoroutine> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new ProcessImageCoroutine((Continuation) completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                // The orientation is read when the coroutine runs, not when processImage was
                // called. checkNotNull relies on the state starting as NOT_AVAILABLE from its
                // factory.
                final Object value = SelfiePoseEstimationViewModel.this.getDeviceOrientationState().getValue();
                Intrinsics.checkNotNull(value);
                final DeviceOrientation deviceOrientation = ((DeviceOrientationState) value).getDeviceOrientation();
                // NOT_AVAILABLE, the starting state, skips the frame; only AVAILABLE or
                // UNSUPPORTED let it through.
                switch (deviceOrientation) {
                    case AVAILABLE:
                    case UNSUPPORTED:
                        // orderCheck gets currentOrderNumber as it stands when the coroutine runs,
                        // and that becomes the number carried by any CurrentOrder it publishes.
                        if (Intrinsics.areEqual(SelfiePoseEstimationViewModel.this.imageProcessingEnabled.getValue(), Boolean.TRUE) && mode == 10000) {
                            final SelfiePoseEstimationViewModel model = SelfiePoseEstimationViewModel.this;
                            model.orderCheck(model.getCurrentOrderNumber(), mode);
                        }
                        break;
                    default:
                        break;
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                // The body never suspends, so invoking runs it straight through to Unit.
                return ((ProcessImageCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }
        }

        // The scope uses the main dispatcher, so orderCheck and its LiveData setValue calls run on
        // the main thread.
        BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProcessImageCoroutine(null));
    }
    
    /**
     * tilt is the tilt sample, requiredVotes the number of votes needed and windowSize the
     * window size. Once the list holds windowSize samples, the next call clears it without
     * recording its own sample. The last emitted state stays until a new one is reached.
     */
    public final void deviceOrientationCheck(final float tilt, final int requiredVotes, final int windowSize) {
        if (deviceOrientationList.size() < windowSize) {
            // Only tilts strictly between -1.58 and -1.25 count as true votes. Votes need not be
            // consecutive: with requiredVotes = 3, the pattern true, false, true, true reaches
            // AVAILABLE on the fourth call.
            if (tilt < -1.25 && tilt > -1.58) {
                deviceOrientationList.add(true);
                if (Collections.frequency(deviceOrientationList, true) >= requiredVotes) {
                    getDeviceOrientationState().setValue(new DeviceOrientationState(DeviceOrientation.AVAILABLE));
                }
            }
            else {
                // Counted before the new false is added, so NOT_AVAILABLE needs requiredVotes + 1
                // false samples. Example: with requiredVotes = 3, AVAILABLE comes on the 3rd true
                // and NOT_AVAILABLE on the 4th false.
                final int frequency = Collections.frequency(deviceOrientationList, false);
                deviceOrientationList.add(false);
                if (frequency >= requiredVotes) {
                    getDeviceOrientationState().setValue(new DeviceOrientationState(DeviceOrientation.NOT_AVAILABLE));
                }
                LogInstrumentation.d("TAG", "deviceOrientationCheck: false");
            }
        }
        else {
            // The sample passed on this call is dropped, and the emitted state is kept.
            deviceOrientationList.clear();
        }
    }
    
    /**
     * orderCheck calls this whenever the face is badly placed.
     */
    public final void resetStraightChecker() {
        straightCount = 0;
        straightList.clear();
        poseStraight = false;
    }
    
    /**
     * Same effect as setCurrentOrderNumber.
     */
    public final void resetOrderNumber(final int orderNumber) {
        currentOrderNumber = orderNumber;
    }
    
    /**
     * After recycling, the field is set to null, so later calls do nothing and getSelfieBitmap
     * returns null. Code that needs the image must copy it first, as the delivery coroutines do.
     */
    public final void deleteSelfie() {
        if (selfieBitmap != null) {
            selfieBitmap.recycle();
            selfieBitmap = null;
        }
    }

    /**
     * Delivery path when videoRecordAction is RECORD. handleProcessResult leaves the bitmap in
     * place, and this call later hands it to the observer through VideoRecordDoneCoroutine.
     */
    public final void videoRecordDone(final String filePath) {
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoRecordDoneCoroutine(filePath, this, null));
    }
    
    public final void resumeImageProcessing() {
        imageProcessingEnabled.setValue(true);
    }
    
    /**
     * The flag is read when each launched coroutine of processImage runs, so frames already
     * launched but not yet run are affected too.
     */
    public final void stopImageProcessing() {
        imageProcessingEnabled.setValue(false);
    }

    /**
     * Saves the selfie and records its path in SessionManager, then picks one of three outcomes.
     * With no bitmap, an Error goes to the observer. With no video required and a saved file, a
     * coroutine sends a copy to the observer; with no video required but no file, the bitmap is
     * deleted and showAlert runs. With RECORD only the save happens, and the bitmap waits for
     * videoRecordDone.
     */
    public final void handleProcessResult(final Function0<Unit> showAlert) {
        Intrinsics.checkNotNullParameter(showAlert, "showAlert");
        if (selfieBitmap != null) {
            final Application application = getApplication();
            final Context applicationContext = application.getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication<Application>().applicationContext");
            final Bitmap selfieBitmap = this.selfieBitmap;
            // Returns null when saving fails, and selfieFile keeps that null for the check below.
            final File saveBitmapAsFile = BitmapUtils.Companion.saveBitmapAsFile(selfieBitmap, "SELFIE_IMAGE", applicationContext);
            this.selfieFile = saveBitmapAsFile;
            if (saveBitmapAsFile != null) {
                SessionManager.saveSelfieImagePath("SELFIE_IMAGE", saveBitmapAsFile.getAbsolutePath());
            }
            if (videoRecordAction == VideoRecordAction.NO_REQUIRED) {
                if (selfieFile != null) {
                    @DebugMetadata(c = "ai.amani.sdk.modules.selfie.pose_estimation.viewmodel.SelfiePoseEstimationViewModel$handleProcessResult$2", f = "SelfiePoseEstimationViewModel.kt", l = {}, m = "invokeSuspend")
                    final class HandleProcessResultCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                        public HandleProcessResultCoroutine(Continuation<? super HandleProcessResultCoroutine> completion) {
                            super(2, (Continuation) completion);
                        }

                        @Override
                        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new HandleProcessResultCoroutine((Continuation) completion);
                        }

                        @Override
                        public final Object invokeSuspend(Object result) {
                            final CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                            ResultKt.throwOnFailure(result);
                            // Copies before deleteSelfie recycles the original and sets the field
                            // to null. The bitmap is read when the coroutine runs, after
                            // handleProcessResult has returned.
                            final Bitmap bitmap = BitmapUtils.Companion.copy(SelfiePoseEstimationViewModel.this.getSelfieBitmap());
                            SelfiePoseEstimationViewModel.this.deleteSelfie();
                            final PoseEstimationObserver observer = SelfiePoseEstimationViewModel.this.observer;
                            if (observer != null) {
                                observer.onSuccess(bitmap);
                            }
                            return Unit.INSTANCE;
                        }

                        @Override
                        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                            return ((HandleProcessResultCoroutine) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                        }
                    }

                    BuildersKt.launch(this.coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HandleProcessResultCoroutine(null));
                } else{
                    deleteSelfie();
                    showAlert.invoke();
                }
            }
        }
        else {
            // Reached only when no bitmap was set; the error goes to the observer if there is one.
            final PoseEstimationObserver observer = SelfiePoseEstimationViewModel.this.observer;
            if (observer != null) {
                final Error error = new Error("NullPointerException: Selfie could not saved");
                observer.onError(error);
            }
        }
    }

    /**
     * observer may be null, and every callback checks it first. All launches share one scope built
     * from the job and the main dispatcher.
     */
    public SelfiePoseEstimationViewModel(final Application application, final PoseEstimationObserver observer) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.observer = observer;
        // A SupervisorJob keeps one failing child coroutine from cancelling the others that share
        // this scope.
        final Job job = SupervisorKt.SupervisorJob((Job) null);
        // The main dispatcher lets coroutines call LiveData setValue, which requires the main
        // thread.
        this.coroutineScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, Dispatchers.getMain()));
        this.videoRecordAction = VideoRecordAction.NO_REQUIRED;
        // Lazy fields are filled by their getters on first use; each factory class sets its
        // starting value.
        this.lazyCurrentOrder = LazyKt.lazy((Function0)CurrentOrderFactory.INSTANCE);
        this.lazyAllOrdersSuccess = LazyKt.lazy((Function0)AllOrdersSuccessFactory.INSTANCE);
        this.imageProcessingEnabled = new MutableLiveData<Boolean>(true);
        this.lazyCurrentAnimation = LazyKt.lazy((Function0)CurrentAnimationFactory.INSTANCE);
        this.lazyHeadPoseEvent = LazyKt.lazy((Function0)HeadPoseFactory.INSTANCE);
        this.lazyDeviceOrientationState = LazyKt.lazy((Function0)DeviceOrientationStateFactory.INSTANCE);
        // An empty name matches no order in orderCheck until setRandomOrders publishes one.
        this.currentOrderName = new MutableLiveData<String>("");
        this.currentOrderAvailable = new MutableLiveData<Boolean>(false);
        this.currentOrderNumber = 1;
        this.straightList = new ArrayList<Boolean>();
        // These four names must match the cases in orderCheck's switch; a name outside them would
        // never produce a verdict.
        this.orderNames = CollectionsKt.arrayListOf(new String[] { "LEFT", "RIGHT", "DOWN", "UP" });
        this.randomOrders = new ArrayList<String>();
        this.deviceOrientationList = new ArrayList<Boolean>();
        this.lazyReadyForAutoSelfieCapture = LazyKt.lazy((Function0)ReadyForAutoSelfieFactory.INSTANCE);
        this.lazyToPreviewScreen = LazyKt.lazy((Function0)ToPreviewScreenFactory.INSTANCE);
    }

    static {
        new Companion(null);
    }

    public static final class Companion
    {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * With RECORD, handleProcessResult stops after saving and videoRecordDone delivers the selfie.
     * NO_REQUIRED, the default, makes handleProcessResult deliver it itself.
     */
    public enum VideoRecordAction {
        RECORD, NO_REQUIRED;
    }
}
