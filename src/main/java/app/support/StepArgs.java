/*
 * Reads the Step parcelable stored in a bundle under the key step.
 */
package app.support;

import android.os.Bundle;

import datamanager.model.config.Step;

public final class StepArgs {

    public static Object getStep(Bundle bundle) {
        return bundle.getParcelable("step", Step.class);
    }

}
