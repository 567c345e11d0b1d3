/*
 * Reads the PoseEstimationConfig parcelable stored in a bundle under the key
 * config_pose_estimation, using the class-typed getParcelable overload.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.model.PoseEstimationConfig;

import android.os.Bundle;

public final class PoseConfigArgs {

    public static Object getPoseConfig(Bundle bundle) {
        return bundle.getParcelable("config_pose_estimation", PoseEstimationConfig.class);
    }

}
