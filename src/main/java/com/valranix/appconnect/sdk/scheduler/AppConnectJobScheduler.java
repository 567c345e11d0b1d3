/*
 * Declares how background jobs are scheduled and how they are cancelled, by tag or by unique name;
 * schedule takes an optional callback for a UUID.
 */
package com.valranix.appconnect.sdk.scheduler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valranix.appconnect.sdk.util.Callback;

import java.util.UUID;

/**
 * Schedules the SDK's background jobs.
 */
public interface AppConnectJobScheduler {

    void cancelByTag(@NonNull String jobTag);

    void cancelByUniqueName(@NonNull String uniqueName);

    void schedule(@NonNull Job job, @Nullable Callback<UUID> callback);
}
