/*
 * Creates an empty MutableLiveData<CurrentOrder> on each invoke, which the view model uses lazily
 * for order verdicts. Its value is null until orderCheck publishes one or setDefaultValues resets
 * it.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ai.amani.sdk.modules.selfie.pose_estimation.model.CurrentOrder;

import androidx.lifecycle.MutableLiveData;

public final class CurrentOrderFactory extends Lambda<MutableLiveData<CurrentOrder>> implements Function0<MutableLiveData<CurrentOrder>> {
    public static final CurrentOrderFactory INSTANCE = new CurrentOrderFactory();

    public CurrentOrderFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<CurrentOrder> invoke() {
        return new MutableLiveData<>();
    }
}
