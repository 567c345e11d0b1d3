/*
 * Turns a job's integer constraint codes into a WorkManager Constraints object, reading the codes
 * from the Job and asking the BuildInfoProvider whether device idle can be honoured. Unknown codes
 * are ignored, and a null or empty array yields a Constraints with no requirements.
 */
package com.valranix.appconnect.sdk.scheduler;

import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.NetworkType;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A factory to build constraints from the given job object.
 */
final class ConstraintsFactory {

    @NonNull
    private final Job job;

    @NonNull
    private final BuildInfoProvider buildInfoProvider;

    public ConstraintsFactory(@NonNull final Job job,
                              @NonNull final BuildInfoProvider buildInfoProvider) {
        this.job = job;
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * Builds constraints for the given {@link Job}
     *
     * @return the constraints for the given {@link Job}
     */
    @NonNull
    public Constraints buildConstraints() {
        NetworkType networkType = NetworkType.NOT_REQUIRED;
        boolean requiresCharging = false;
        boolean requiresDeviceIdle = false;

        // Unused constraints
        final boolean requiresBatteryNotLow = false;
        final boolean requiresStorageNotLow = false;
        final Set<Constraints.ContentUriTrigger> contentUriTriggers = new LinkedHashSet<>();

        final int[] constraints = job.getConstraints();
        if (constraints != null) {
            // Each code is matched exactly, not as a bit mask, so a combined value such as 3
            // matches no case; for the network codes the last one wins, e.g. {1, 2} ends as
            // CONNECTED.
            for (final int constraint : constraints) {
                switch (constraint) {
                    case 1: // unmetered network
                        networkType = NetworkType.UNMETERED;
                        break;
                    case 2: // any connected network
                        networkType = NetworkType.CONNECTED;
                        break;
                    case 4: // charging
                        requiresCharging = true;
                        break;
                    case 8: // device idle
                        // Device idle is only requested on API 23 and above; on older builds code
                        // 8 has no effect.
                        if (buildInfoProvider.isAtLeastApi23()) {
                            requiresDeviceIdle = true;
                        }
                        break;
                }
            }
        }

        // Arguments follow the positional order of the library's Constraints constructor; device
        // idle is checked against API 23 again here, and the content URI trigger set is converted
        // with toSet on API 24 and above and replaced by an empty set below.
        return new Constraints(
                networkType,
                requiresCharging,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && requiresDeviceIdle,
                requiresBatteryNotLow,
                requiresStorageNotLow,
                -1,
                -1,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? CollectionsKt.toSet(contentUriTriggers)
                        : SetsKt.<Constraints.ContentUriTrigger>emptySet());
    }
}
