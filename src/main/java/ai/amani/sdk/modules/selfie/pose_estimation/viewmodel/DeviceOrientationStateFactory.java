/*
 * Creates the view model's device-orientation LiveData already holding NOT_AVAILABLE, and the view
 * model uses it lazily.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientation;
import ai.amani.sdk.modules.selfie.pose_estimation.model.DeviceOrientationState;

import androidx.lifecycle.MutableLiveData;

public final class DeviceOrientationStateFactory extends Lambda<MutableLiveData<DeviceOrientationState>> implements Function0<MutableLiveData<DeviceOrientationState>> {
    public static final DeviceOrientationStateFactory INSTANCE = new DeviceOrientationStateFactory();

    public DeviceOrientationStateFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<DeviceOrientationState> invoke() {
        // The non-null start lets the checkNotNull in processImage's coroutine pass. It also keeps
        // frames unprocessed until the state changes to AVAILABLE or UNSUPPORTED.
        return new MutableLiveData<>(new DeviceOrientationState(DeviceOrientation.NOT_AVAILABLE));
    }
}
