package com.valranix.appconnect.sdk.scheduler;

import workmanager.WorkManagerProvider;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.ApplicationContextProvider;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.util.BuildInfoProviderImpl;
import com.valranix.appconnect.sdk.util.Callback;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * This class is responsible for scheduling jobs appropriate for work manager.
 */
public final class WorkManagerJobScheduler implements AppConnectJobScheduler {

    /**
     * Key for the instanceId value in working data
     */
    @VisibleForTesting
    public static final String KEY_INSTANCE_ID =
            "WorkManagerJobScheduler.APPCONNECT_INSTANCE_ID";

    /**
     * Log tag
     */
    public static final String TAG = "WorkManagerJobScheduler";

    /**
     * Current time provider to get the time.
     */
    @NonNull
    private static final CurrentTimeProvider currentTimeProvider =
            SystemCurrentTimeProvider.newInstance();

    /**
     * Created lazily under the class lock and shared by every scheduler instance.
     */
    @Nullable
    private static Handler mainHandler;

    /**
     * One single-thread executor for all instances, created on the first schedule call.
     */
    @Nullable
    private static ExecutorService executor;

    /**
     * Keyed by work request id. Entries are added on the executor thread and removed by
     * BackoffObserverRunnable on the main thread.
     */
    @NonNull
    private final HashMap<UUID, Long> backoffStartTimes;

    @NonNull
    private final BuildInfoProviderImpl buildInfoProvider;

    @NonNull
    private final ConnectTaggedLog logger;

    @NonNull
    private final WorkManager workManager;

    @NonNull
    private final String instanceId;

    /**
     * WorkManagerJobScheduler with the given instanceId
     *
     * @param instanceId the instance id to be used through out the scheduler
     */
    public WorkManagerJobScheduler(@NonNull final String instanceId) {
        backoffStartTimes = new HashMap<>();
        buildInfoProvider = new BuildInfoProviderImpl();
        this.instanceId = instanceId;

        // A missing registry entry does not stop construction. Logging falls back to the common
        // logger and the scheduler still works.
        final AppConnect appConnect = AppConnectInstanceRegistry
                .getRegistry()
                .get(instanceId);
        if (appConnect != null) {
            logger = new ConnectTaggedLog(appConnect.getLogger(), TAG);
        } else {
            logger = new ConnectTaggedLog(ConnectCommonLog.getInstance(), TAG);
            logger.error(
                    "Could not get AppConnect instance with the instanceId: " + instanceId);
        }

        final Application application =
                ApplicationContextProvider.getInstance().getApplication();
        workManager = WorkManagerProvider.getInstance(application);
    }

    /**
     * Cancels all jobs that are queued with the given tag.
     *
     * @param jobTag the tag of the job
     */
    @Override
    public void cancelByTag(@NonNull final String jobTag) {
        workManager.cancelAllWorkByTag(jobTag);
    }

    /**
     * Cancels all jobs that are queued with the given unique name.
     *
     * @param uniqueName the unique name of the job
     */
    @Override
    public void cancelByUniqueName(@NonNull final String uniqueName) {
        workManager.cancelUniqueWork(uniqueName);
    }

    /**
     * Schedules a new job. If there is an existing job with the same unique name, policy is decided
     * based on the job's {@link ExistingWorkPolicy}
     *
     * If policy is replace and there is an ongoing job, scheduling will fall back to append.
     *
     * @param job      the job to be scheduled
     * @param callback the callback to be called when the scheduling is completed
     */
    @Override
    public void schedule(@NonNull final Job job, @Nullable final Callback<UUID> callback) {
        final Executor jobExecutor;
        // Lazy creation is guarded by the class lock so concurrent first calls share one executor.
        // All schedule calls then run one at a time in submission order, off the caller's thread.
        synchronized (WorkManagerJobScheduler.class) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            jobExecutor = executor;
        }

        jobExecutor.execute(new Runnable() {

            @Override
            public void run() {
                // The instance id suffix keeps equal job names from different AppConnect instances
                // as separate unique work.
                final String uniqueName = job.getUniqueWorkName() + getInstanceId();
                final WorkRequest workRequest;
                final Operation pendingOperation;

                if (job.isPeriodic()) {
                    final PeriodicWorkRequestFactory factory = new PeriodicWorkRequestFactory(
                            job,
                            getInstanceId(),
                            buildInfoProvider);
                    workRequest = factory.createPeriodicWorkRequest();
                    // Periodic jobs skip the REPLACE-to-APPEND fallback and use only the
                    // KEEP/REPLACE mapping.
                    pendingOperation = workManager.enqueueUniquePeriodicWork(
                            uniqueName,
                            toWorkPolicy(job),
                            (PeriodicWorkRequest) workRequest);
                } else {
                    final OneTimeWorkRequestFactory factory = new OneTimeWorkRequestFactory(
                            job,
                            getInstanceId(),
                            buildInfoProvider);
                    workRequest = factory.createWorkRequest();
                    pendingOperation = workManager.enqueueUniqueWork(
                            uniqueName,
                            resolveExistingWorkPolicy(job),
                            Collections.singletonList((OneTimeWorkRequest) workRequest));
                }

                final UUID workId = workRequest.getId();
                final long backoffStartTime = job.getBackoffExpectedStartTime();
                // Only jobs built with an explicit backoff start time are tracked.
                if (backoffStartTime != -1L) {
                    recordBackoffStartTime(workId, backoffStartTime);
                }

                // Blocks this executor thread, not the caller. On failure the callback receives
                // null instead of the work id.
                try {
                    // block until the pending operation has been completed to learn if
                    // work has been accepted.
                    pendingOperation.getResult()
                            .get();

                    if (callback != null) {
                        callback.onComplete(workId);
                    }
                } catch (final ExecutionException | InterruptedException e) {
                    logger.error("Failed to enqueue dispatch work", e);
                    if (callback != null) {
                        callback.onComplete(null);
                    }
                }
            }
        });
    }

    /**
     * Maps {@link ExistingWorkPolicy} to a {@link ExistingPeriodicWorkPolicy}
     *
     * @param job the job to extract the existing work policy
     * @return associated work policy with the job's existing work policy
     */
    @NonNull
    private ExistingPeriodicWorkPolicy toWorkPolicy(@NonNull final Job job) {
        // APPEND has no periodic counterpart, so it is treated like REPLACE.
        return job.getExistingWorkPolicy() == ExistingWorkPolicy.KEEP
                ? ExistingPeriodicWorkPolicy.KEEP
                : ExistingPeriodicWorkPolicy.REPLACE;
    }

    /**
     * If the existing policy is replace and a worker is in a running state, policy will be append;
     * otherwise, scheduling will continue with the original policy.
     *
     * @param job the job to extract the existing work policy
     * @return the existing work policy, resolved.
     */
    @NonNull
    private ExistingWorkPolicy resolveExistingWorkPolicy(@NonNull final Job job) {
        ExistingWorkPolicy existingWorkPolicy = job.getExistingWorkPolicy();

        final String uniqueName = job.getUniqueWorkName() + getInstanceId();
        // Only REPLACE is adjusted. If a worker under this name is running, APPEND is used so the
        // new request is queued behind it.
        if (existingWorkPolicy == ExistingWorkPolicy.REPLACE) {
            // If there is an ongoing worker and REPLACE policy, overwrite the policy
            try {
                // Blocking query, acceptable because this runs on the executor thread. Any error
                // leaves the job's own policy in place.
                final List<WorkInfo> workInfoList = workManager
                        .getWorkInfosForUniqueWork(uniqueName)
                        .get();

                for (final WorkInfo workInfo : workInfoList) {
                    if (workInfo.getState() == WorkInfo.State.RUNNING) {
                        // we need to fall back to append policy
                        logger.verbose(
                                "WorkManager job with [" +
                                        uniqueName +
                                        "] tag, existing work policy from replace to append");
                        existingWorkPolicy = ExistingWorkPolicy.APPEND;
                        break;
                    }
                }
            } catch (final Throwable throwable) {
                // continue with the original policy
            }
        }

        return existingWorkPolicy;
    }

    /**
     * Records the expected backoff start time of a work and observes the work's state
     *
     * @param workId     the id of the work
     * @param startTime  the start time of the worker, based on the scheduling request
     */
    private void recordBackoffStartTime(@NonNull final UUID workId, final long startTime) {
        // Stored before the observer is posted so that the observer has an entry to remove once
        // the work ends.
        backoffStartTimes.put(workId, startTime);

        final Handler handler;
        synchronized (WorkManagerJobScheduler.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            handler = mainHandler;
        }
        // Posted to the main looper because LiveData.observeForever must be called on the main
        // thread.
        handler.post(new BackoffObserverRunnable(this, workId));
    }

    /**
     * Returns the current instance id
     *
     * @return instance id of the scheduler
     */
    @VisibleForTesting
    @NonNull /* package */ String getInstanceId() {
        return instanceId;
    }

    /**
     * Returns the instance of {@link WorkManager}
     *
     * @return the instance of {@link WorkManager}
     */
    @VisibleForTesting
    @NonNull /* package */ WorkManager getWorkManager() {
        return workManager;
    }

    /**
     * Returns the instance of {@link ConnectTaggedLog}
     *
     * @return the instance of {@link ConnectTaggedLog}
     */
    @VisibleForTesting
    @NonNull /* package */ ConnectTaggedLog getLogger() {
        return logger;
    }

    /**
     * Returns the list of work id to backoff start times
     *
     * @return the list of work id to backoff start times
     */
    @VisibleForTesting
    @NonNull /* package */ HashMap<UUID, Long> getBackoffStartTimes() {
        return backoffStartTimes;
    }
}
