package com.valranix.appconnect.sdk;

import androidx.work.ExistingWorkPolicy;

import com.valranix.appconnect.sdk.scheduler.Job;

/**
 * The job that uploads stored events.
 */
/* package */ final class EventUploadJobs {

    /**
     * Unique name of the upload job; the scheduler appends the instance id.
     */
    static final String UNIQUE_NAME = "AppConnectEventUpload";

    /**
     * ConstraintsFactory flag: any connected network.
     */
    private static final int CONSTRAINT_CONNECTED = 2;

    private EventUploadJobs() {
    }

    /**
     * One upload at a time: a job already queued is kept, and picks up the new event too.
     */
    static Job newUploadJob() {
        return new Job.Builder()
                .setService(EventUploadWorker.class)
                .setUniqueWorkName(UNIQUE_NAME)
                .setExistingWorkPolicy(ExistingWorkPolicy.KEEP)
                .setConstraints(CONSTRAINT_CONNECTED)
                .build();
    }
}
