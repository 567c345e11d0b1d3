/*
 * Watches one scheduled work item through WorkManager's LiveData and drops its entry from the
 * scheduler's backoff start-time map once the work is gone or finished. WorkManagerJobScheduler
 * records the start time and posts this runnable to a main-looper Handler, which matters because
 * LiveData.observeForever must be called on the main thread; the observer then stays registered
 * until it removes itself.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;

import java.util.UUID;

final class BackoffObserverRunnable implements Runnable {

    @NonNull
    final WorkManagerJobScheduler scheduler;

    @NonNull
    final UUID workId;

    public BackoffObserverRunnable(@NonNull final WorkManagerJobScheduler scheduler,
                                   @NonNull final UUID workId) {
        this.scheduler = scheduler;
        this.workId = workId;
    }

    @Override
    public void run() {
        final LiveData<WorkInfo> liveData =
                scheduler.getWorkManager()
                        .getWorkInfoByIdLiveData(workId);
        liveData.observeForever(new Observer<WorkInfo>() {
            @Override
            public void onChanged(final WorkInfo workInfo) {
                final WorkInfo.State state;

                // A null WorkInfo means WorkManager has no record of this id, so the entry is
                // dropped and observation stops rather than waiting for a state that will never
                // arrive.
                if (workInfo == null) {
                    scheduler.getLogger().debug(
                            "Backoff work with id "
                                    + workId
                                    + " work info is null");
                    scheduler.getBackoffStartTimes().remove(workId);
                    liveData.removeObserver(this);
                } else {
                    state = workInfo.getState();
                    scheduler.getLogger().verbose(
                            "Backoff work with id "
                                    + workId
                                    + " is "
                                    + state);
                    // stop observing once the work has finished
                    if (state.isFinished()) {
                        scheduler.getBackoffStartTimes().remove(workId);
                        liveData.removeObserver(this);
                    }
                }
            }
        });
    }
}
