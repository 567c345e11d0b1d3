package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A job representation to be scheduled by the {@link AppConnectJobScheduler}.
 */
public final class Job {

    /**
     * Worker class that WorkManager creates to run the job. build() copies the builder's value
     * unchecked, so it is null unless setService was called.
     */
    @NonNull
    private final Class<? extends ListenableWorker> service;

    /**
     * Base name only. The scheduler appends the instance id before enqueuing, so name "sync" with
     * instance "abc" is enqueued as "syncabc".
     */
    @NonNull
    private final String uniqueWorkName;

    @Nullable
    private final List<String> tags;

    @NonNull
    private final ExistingWorkPolicy existingWorkPolicy;

    /**
     * Read as seconds by the one-time request factory. Periodic requests never use it.
     */
    private final long initialDelay;

    /**
     * Flag values read by ConstraintsFactory: 1 unmetered network, 2 any connected network, 4
     * charging, 8 device idle. A null array means no constraints.
     */
    @Nullable
    private final int[] constraints;

    @Nullable
    private final Data inputData;

    /**
     * Selects periodic or one-time enqueuing. When true, the interval and its unit must have been
     * set through setPeriodic.
     */
    private final boolean periodic;

    private final long periodicJobInterval;

    @Nullable
    private final TimeUnit periodicJobIntervalTimeUnit;

    /**
     * -1 means the scheduler records nothing. Any other value is stored against the enqueued work
     * id until that work finishes.
     */
    private final long backoffExpectedStartTime;

    /**
     * Fields are assigned by reference, so the constraints array and tags list are the same
     * objects the builder received.
     */
    private Job(@NonNull final Builder builder) {
        service = builder.service;
        uniqueWorkName = builder.uniqueWorkName;
        tags = builder.tags;
        existingWorkPolicy = builder.existingWorkPolicy;
        initialDelay = builder.initialDelay;
        constraints = builder.constraints;
        inputData = builder.extras;
        periodic = builder.periodic;
        periodicJobInterval = builder.periodicJobInterval;
        periodicJobIntervalTimeUnit = builder.periodicJobIntervalTimeUnit;
        backoffExpectedStartTime = builder.backoffExpectedStartTime;
    }

    /**
     * Returns the expected start time for backoff
     *
     * @return the expected start time
     */
    public long getBackoffExpectedStartTime() {
        return backoffExpectedStartTime;
    }

    /**
     * Returns the constraints for the job
     *
     * @return the constraints for the job
     */
    @Nullable
    public int[] getConstraints() {
        return constraints;
    }

    /**
     * Returns the existing work policy for the job
     *
     * @return the existing work policy for the job
     */
    @NonNull
    public ExistingWorkPolicy getExistingWorkPolicy() {
        return existingWorkPolicy;
    }

    /**
     * Returns the initial delay for the job
     *
     * @return the initial delay for the job
     */
    public long getInitialDelay() {
        return initialDelay;
    }

    /**
     * Returns the input for the job
     *
     * @return the input for the job
     */
    @Nullable
    public Data getInputData() {
        return inputData;
    }

    /**
     * Returns the interval for the periodic job
     *
     * @return the interval for the periodic job
     */
    public long getPeriodicJobInterval() {
        return periodicJobInterval;
    }

    /**
     * Returns the time unit of the interval for the periodic job
     *
     * @return the time unit of the interval for the periodic job
     */
    @Nullable
    public TimeUnit getPeriodicJobIntervalTimeUnit() {
        return periodicJobIntervalTimeUnit;
    }

    /**
     * Returns the worker class which is capable of executing this job
     *
     * @return the worker class which is capable of executing this job
     */
    @NonNull
    public Class<? extends ListenableWorker> getService() {
        return service;
    }

    /**
     * Returns the tags for the job
     *
     * @return the tags for the job
     */
    @Nullable
    public List<String> getTags() {
        return tags;
    }

    /**
     * Returns the unique name of the job
     *
     * @return the unique name of the job
     */
    @NonNull
    public String getUniqueWorkName() {
        return uniqueWorkName;
    }

    /**
     * Returns true if the job is periodic, false otherwise
     *
     * @return the status of periodicity
     */
    public boolean isPeriodic() {
        return periodic;
    }

    /**
     * Job builder class for coping the constructor arguments
     */
    public static final class Builder {

        private Class<? extends ListenableWorker> service;

        private String uniqueWorkName;

        private List<String> tags;

        /**
         * With APPEND, a one-time job whose unique name already has work is chained after it.
         * Periodic jobs map any policy other than KEEP to REPLACE.
         */
        private ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.APPEND;

        private long initialDelay = 0;

        private int[] constraints;

        private Data extras;

        private boolean periodic;

        private long periodicJobInterval;

        private TimeUnit periodicJobIntervalTimeUnit;

        /**
         * Sentinel the scheduler compares against to skip backoff tracking.
         */
        private long backoffExpectedStartTime = -1;

        /**
         * Constructor
         */
        public Builder() {
            // Starts as empty, non-null data so that buildInputData has something to copy when
            // setExtras is never called.
            extras = new Data.Builder().build();
        }

        /**
         * Builds a job
         *
         * @return a Job instance
         */
        @NonNull
        public Job build() {
            return new Job(this);
        }

        /**
         * Sets the expected start time for backoff
         *
         * @param backoffStartTime the start time to expect
         */
        @NonNull
        public Builder setBackoffExpectedStartTime(final long backoffStartTime) {
            backoffExpectedStartTime = backoffStartTime;
            return this;
        }

        /**
         * Sets constraints for the job.
         *
         * @param constraints the constraints for the job
         */
        @NonNull
        public Builder setConstraints(@Nullable final int... constraints) {
            this.constraints = constraints;
            return this;
        }

        /**
         * Sets the existing work policy for the job
         *
         * @param existingWorkPolicy the existing work policy for the job
         */
        @NonNull
        public Builder setExistingWorkPolicy(@NonNull final ExistingWorkPolicy existingWorkPolicy) {
            this.existingWorkPolicy = existingWorkPolicy;
            return this;
        }

        /**
         * Sets the input for the job
         *
         * @param extras the input for the job
         */
        @NonNull
        public Builder setExtras(@Nullable final Data extras) {
            this.extras = extras;
            return this;
        }

        /**
         * Sets the initial delay for the job
         *
         * @param initialDelay the initial delay for the job
         */
        @NonNull
        public Builder setInitialDelay(final long initialDelay) {
            this.initialDelay = initialDelay;
            return this;
        }

        /**
         * Sets if the job is periodic or not
         *
         * @param periodic if it is periodic
         */
        @NonNull
        public Builder setPeriodic(final boolean periodic,
                                   final long interval,
                                   @NonNull final TimeUnit intervalTimeUnit) {
            // Interval and unit are stored even when periodic is false, but they are read only for
            // periodic jobs.
            this.periodic = periodic;
            periodicJobInterval = interval;
            periodicJobIntervalTimeUnit = intervalTimeUnit;
            return this;
        }

        /**
         * Sets the service for the job
         *
         * @param workClass the worker class which is capable of executing this job
         */
        @NonNull
        public Builder setService(@NonNull final Class<? extends ListenableWorker> workClass) {
            service = workClass;
            return this;
        }

        /**
         * Sets the tags for the job
         *
         * @param tags the tags for the job
         */
        @NonNull
        public Builder setTags(@Nullable final List<String> tags) {
            this.tags = tags;
            return this;
        }

        /**
         * Sets the unique name for the job
         *
         * @param uniqueWorkName the unique name for the job
         */
        @NonNull
        public Builder setUniqueWorkName(@NonNull final String uniqueWorkName) {
            this.uniqueWorkName = uniqueWorkName;
            return this;
        }
    }
}
