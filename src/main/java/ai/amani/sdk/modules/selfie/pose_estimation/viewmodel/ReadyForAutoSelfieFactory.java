/*
 * Creates an empty SingleLiveEvent<Boolean> on each invoke. The view model uses it lazily as its
 * ready-for-auto-selfie event, which setDefaultValues sets to false.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.SingleLiveEvent;

public final class ReadyForAutoSelfieFactory extends Lambda<SingleLiveEvent<Boolean>> implements Function0<SingleLiveEvent<Boolean>> {
    public static final ReadyForAutoSelfieFactory INSTANCE = new ReadyForAutoSelfieFactory();

    public ReadyForAutoSelfieFactory() {
        super(0);
    }

    @Override
    public final SingleLiveEvent<Boolean> invoke() {
        return new SingleLiveEvent<>();
    }
}
