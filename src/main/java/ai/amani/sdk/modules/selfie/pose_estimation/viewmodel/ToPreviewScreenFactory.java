/*
 * Creates a MutableLiveData<Boolean> that starts at false, so observers of the view model's
 * preview-screen flag see false rather than null before anything is set.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.viewmodel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

public final class ToPreviewScreenFactory extends Lambda<MutableLiveData<Boolean>> implements Function0<MutableLiveData<Boolean>> {
    public static final ToPreviewScreenFactory INSTANCE = new ToPreviewScreenFactory();

    public ToPreviewScreenFactory() {
        super(0);
    }

    @Override
    public final MutableLiveData<Boolean> invoke() {
        return new MutableLiveData<>(false);
    }
}
