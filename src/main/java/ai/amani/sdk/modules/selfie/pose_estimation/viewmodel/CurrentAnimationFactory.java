/*
 * Creates an empty MutableLiveData<CurrentAnimation> on each invoke. The view model passes
 * INSTANCE to a lazy initializer for its animation state, so the value stays null until orderCheck
 * first sets it.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentAnimation;

import androidx.lifecycle.MutableLiveData;

public final class CurrentAnimationFactory extends Lambda<MutableLiveData<CurrentAnimation>> implements Function0<MutableLiveData<CurrentAnimation>> {
    public static final CurrentAnimationFactory INSTANCE = new CurrentAnimationFactory();

    public CurrentAnimationFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<CurrentAnimation> invoke() {
        return new MutableLiveData<>();
    }
}
