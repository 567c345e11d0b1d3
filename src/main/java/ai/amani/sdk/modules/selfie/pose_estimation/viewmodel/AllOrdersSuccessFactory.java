/*
 * Creates a fresh, empty SingleLiveEvent<Boolean> on each invoke. The view model hands the shared
 * INSTANCE to a lazy initializer, so it runs at most once per view model.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.SingleLiveEvent;

public final class AllOrdersSuccessFactory extends Lambda<SingleLiveEvent<Boolean>> implements Function0<SingleLiveEvent<Boolean>> {
    public static final AllOrdersSuccessFactory INSTANCE = new AllOrdersSuccessFactory();

    public AllOrdersSuccessFactory() {
        super(0);
    }

    @Override
    public final SingleLiveEvent<Boolean> invoke() {
        return new SingleLiveEvent<>();
    }
}
