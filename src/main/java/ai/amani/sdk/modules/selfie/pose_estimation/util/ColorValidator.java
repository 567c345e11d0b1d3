package ai.amani.sdk.modules.selfie.pose_estimation.util;

import resources.ColorResources;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

public final class ColorValidator {
    /**
     * Returns true only when the id resolves as a color resource. A null id or
     * Resources.NotFoundException gives false. Other exceptions propagate.
     */
    public final boolean validate(Integer color, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (color == null) {
            return false;
        }
        try {
            ColorResources.getColor(context.getResources(), color);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
