/*
 * Reports whether a nullable colour resource id resolves in the given context, returning false for
 * null or an unknown id.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.util;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.Resources;

public final class ColorValidator {
    public final boolean validate(Integer color, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (color == null) {
            return false;
        }
        try {
            // Only the lookup matters; the colour value is discarded.
            ResourcesCompat.getColor(context.getResources(), color, null);
            return true;
        } catch (Resources.NotFoundException e) {
            return false;
        }
    }
}
