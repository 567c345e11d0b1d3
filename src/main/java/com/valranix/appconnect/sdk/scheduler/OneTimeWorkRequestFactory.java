/*
 * Builds a one-time WorkManager request from a Job: constraints come from ConstraintsFactory,
 * input data from the base class (job extras plus the instance id), and the job's initial delay
 * and tags are copied onto the request builder.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.util.BuildInfoProvider;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.CollectionUtil;

import java.util.concurrent.TimeUnit;

/* package */ final class OneTimeWorkRequestFactory extends BaseWorkRequestFactory {

    @NonNull
    private final BuildInfoProvider buildInfoProvider;

    public OneTimeWorkRequestFactory(@NonNull final Job job,
                                     @NonNull final String instanceId,
                                     @NonNull final BuildInfoProviderImpl buildInfoProvider) {
        super(job, instanceId);
        this.buildInfoProvider = buildInfoProvider;
    }

    /**
     * Creates a work request for the configured job.
     *
     * @return a work request for one-time job
     */
    @NonNull
    public WorkRequest createWorkRequest() {
        final Constraints constraints = new ConstraintsFactory(job, buildInfoProvider)
                .buildConstraints();
        // The job's initial delay is read as seconds, so a delay of 30 starts the work no sooner
        // than 30 seconds after enqueueing; the builder default of 0 means no delay.
        final OneTimeWorkRequest.Builder builder =
                new OneTimeWorkRequest.Builder(job.getService())
                        .setConstraints(constraints)
                        .setInputData(buildInputData())
                        .setInitialDelay(job.getInitialDelay(), TimeUnit.SECONDS);
        // Null or empty tag lists add no tags.
        if (!CollectionUtil.isEmpty(job.getTags())) {
            for (final String tag : job.getTags()) {
                builder.addTag(tag);
            }
        }
        return builder.build();
    }
}
