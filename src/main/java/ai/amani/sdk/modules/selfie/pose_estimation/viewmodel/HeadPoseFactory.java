/*
 * Creates an empty MutableLiveData<HeadPose> on each invoke. The view model holds it lazily for
 * the face-position hints that orderCheck and checkStraight set.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.modules.selfie.pose_estimation.model.HeadPose;

import androidx.lifecycle.MutableLiveData;

public final class HeadPoseFactory extends Lambda<MutableLiveData<HeadPose>> implements Function0<MutableLiveData<HeadPose>> {
    public static final HeadPoseFactory INSTANCE = new HeadPoseFactory();

    public HeadPoseFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<HeadPose> invoke() {
        return new MutableLiveData<>();
    }
}
