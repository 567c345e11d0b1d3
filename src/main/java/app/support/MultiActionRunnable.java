/*
 * Runnable with three type-selected actions: a fragment callback, re-selecting a tab layout's
 * current tab, and syncing a messaging instance's proxy retention setting. The third path compares
 * the flag stored in shared preferences with the current i() result, sends the new flag over a
 * messenger request when the remote side's version is high enough, and attaches listener x with
 * the context and flag. It ends by calling f() when i() is true.
 */
package app.support;

import rpc.BundleRequest;
import rpc.MessengerClient;
import rpc.RpcClient;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.daltarix.android.library.widget.tablayout.AutoModeTabLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.w;
import com.google.firebase.messaging.x;
import com.google.firebase.messaging.y;

import executors.InlineExecutor;

import java.io.IOException;

import tasks.PendingTask;
import tasks.TaskHelper;

public final class MultiActionRunnable implements Runnable {

    public final Object target;
    public final int type;

    public MultiActionRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag.c((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                TabLayout tabLayout = (AutoModeTabLayout) this.target;
                tabLayout.getClass();
                // Calls k with the currently selected position and the flags false, true, true.
                tabLayout.k(tabLayout.getSelectedTabPosition(), false, true, true);
                return;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                Context context = firebaseMessaging.c;
                w.a(context);
                boolean z = firebaseMessaging.i();
                // Proxy retention is only synced on API 29 and up; lower levels go straight to the
                // final i() check.
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = y.a(context);
                    // A message is sent when no value is stored yet or the stored one differs from
                    // the current flag, so an unchanged setting causes no request.
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != z) {
                        RpcClient rpcClient = firebaseMessaging.d.c;
                        PendingTask task;
                        // Remote versions below 241100000 get an already failed task carrying
                        // IOException SERVICE_NOT_AVAILABLE instead of a request, so the listener
                        // below still runs.
                        if (rpcClient.metadata.getVersion() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", z);
                            MessengerClient client = MessengerClient.getInstance(rpcClient.context);
                            int i;
                            // nextId is read and incremented under the client's lock so concurrent
                            // senders never get the same request id.
                            synchronized (client) {
                                i = client.nextId;
                                client.nextId = i + 1;
                            }
                            task = client.send(new BundleRequest(i, 4, bundle));
                        } else {
                            task = TaskHelper.forFailure(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        // The listener runs on an InlineExecutor and receives the context and the
                        // flag that was sent.
                        task.addListener(new InlineExecutor(), new x(context, z));
                    }
                }
                // f() runs whenever i() is true, whether or not a retention message was sent
                // above.
                if (firebaseMessaging.i()) {
                    firebaseMessaging.f();
                    return;
                }
                return;
        }
    }

}
