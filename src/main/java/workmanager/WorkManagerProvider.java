package workmanager;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkManager;

/**
 * Hands out the app's WorkManager, initialized on first use from the given context.
 */
public final class WorkManagerProvider {

    private WorkManagerProvider() {
    }

    @NonNull
    public static WorkManager getInstance(@NonNull final Context context) {
        return WorkManager.getInstance(context);
    }
}
