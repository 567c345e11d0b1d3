/*
 * Static helpers that pass straight through to platform calls: one sets the storage-not-low
 * requirement on a JobInfo.Builder, and the other registers a broadcast receiver with an explicit
 * flag.
 */
package app.location2;

import android.app.job.JobInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public final class ReceiverJobCompat {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean requiresNotLow) {
        builder.setRequiresStorageNotLow(requiresNotLow);
    }

    // Flag 2 is Context.RECEIVER_EXPORTED.
    public static void registerReceiverCompat(Context context, BroadcastReceiver providersChangedReceiver, IntentFilter intentFilter) {
        // This three-argument registerReceiver overload exists only from API 26 onward.
        context.registerReceiver(providersChangedReceiver, intentFilter, 2);
    }
}
