package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.work.Data;

/**
 * Defines the properties of providing a method to create a work request.
 */
@SuppressWarnings("PMD.AbstractClassWithoutAbstractMethod")
/* package */ abstract class BaseWorkRequestFactory {

    /**
     * Job to construct a worker
     */
    @NonNull
    protected final Job job;

    /**
     * Current instance id, will be passed to the worker
     */
    @NonNull
    protected final String instanceId;

    /**
     * instanceId is the raw id, not the suffixed unique work name.
     */
    public BaseWorkRequestFactory(@NonNull final Job job,
                                  @NonNull final String instanceId) {
        this.job = job;
        this.instanceId = instanceId;
    }

    /**
     * @return the job's input data with the instance id added
     */
    @NonNull
    public final Data buildInputData() {
        final Data.Builder builder = new Data.Builder();
        // The job's data is copied first and the instance id is written after it, so a job key
        // equal to KEY_INSTANCE_ID is overwritten.
        builder.putAll(job.getInputData());
        builder.putString(WorkManagerJobScheduler.KEY_INSTANCE_ID, instanceId);
        return builder.build();
    }
}
