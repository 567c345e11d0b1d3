/*
 * Builds a periodic WorkManager request from a Job, using the job's interval and time unit as the
 * repeat period, constraints from ConstraintsFactory and input data from the base class with the
 * instance id added.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;

final class PeriodicWorkRequestFactory extends BaseWorkRequestFactory {

    @NonNull
    private final BuildInfoProvider buildInfoProvider;

    public PeriodicWorkRequestFactory(@NonNull final Job job,
                                      @NonNull final String instanceId,
                                      @NonNull final BuildInfoProviderImpl buildInfoProvider) {
        super(job, instanceId);
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * Creates a work request for the configured job.
     *
     * @return a work request for periodic job
     */
    public WorkRequest createPeriodicWorkRequest() {
        final Constraints constraints = new ConstraintsFactory(job, buildInfoProvider)
                .buildConstraints();
        // Only constraints and input data are set on the periodic request; the job's tags and
        // initial delay are not read here, so they do not reach the periodic work.
        final WorkRequest workRequest =
                new PeriodicWorkRequest.Builder(job.getService(),
                        job.getPeriodicJobInterval(),
                        job.getPeriodicJobIntervalTimeUnit())
                        .setConstraints(constraints)
                        .setInputData(buildInputData())
                        .build();
        return workRequest;
    }
}
