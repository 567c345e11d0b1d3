/*
 * Runnable dispatching on a type code: type 0 forwards to a fragment method, type 1 restarts an
 * autofocus cycle, and any other type recreates an Activity. On API 28 and up the plain recreate()
 * is used. Below that it tries a reflective relaunch through members held by Recreator,
 * registering lifecycle callbacks and posting check and unregister tasks on the main handler
 * around it. It falls back to plain recreate() whenever a needed member is missing or the attempt
 * throws.
 */
package app.support;

import ai.amani.sdk.modules.selfie.pose_estimation.ui.fragment.SelfiePoseEstimationFrag;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Handler;

import java.lang.reflect.Method;

import recreation.Recreator;
import recreation.TokenCheckTask;
import recreation.UnregisterTask;

import scanner.AutoFocusController;
import scanner.AutoFocusController$FocusCallback;

public final class ActivityRecreateRunnable implements Runnable {

    public final Object target;
    public final int type;

    public ActivityRecreateRunnable(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                SelfiePoseEstimationFrag.b((SelfiePoseEstimationFrag) this.target);
                return;
            case 1:
                // The focusing flag is cleared before scheduleFocus so the controller sees no
                // focus in progress when it schedules the next one.
                AutoFocusController controller = ((AutoFocusController$FocusCallback) this.target).this$0;
                controller.focusing = false;
                controller.scheduleFocus();
                return;
            default:
                Activity activity = (Activity) this.target;
                // A finishing activity is left alone; nothing is recreated and run() simply
                // returns.
                if (!activity.isFinishing()) {
                    int i = Build.VERSION.SDK_INT;
                    if (i >= 28) {
                        Class<?> threadClass = Recreator.threadClass;
                        activity.recreate();
                        return;
                    }
                    // Reading Recreator.threadClass forces Recreator's class initialization, so
                    // its other static members are set before they are read below.
                    Class<?> threadClass = Recreator.threadClass;
                    // On API 26 and 27 the relaunch needs the reflective relaunchMethod, so a null
                    // method there skips straight to the plain recreate() at the end.
                    boolean relaunchApi = i == 26 || i == 27;
                    Method method = Recreator.relaunchMethod;
                    if (!(relaunchApi && method == null)) {
                        // With neither stop method available the reflective route is skipped and
                        // the plain recreate() at the end runs.
                        if (Recreator.stopMethodCompat != null || Recreator.stopMethod != null) {
                            try {
                                // The activity's token and thread are read reflectively; a null in
                                // either one falls through to plain recreate().
                                Object token = Recreator.tokenField.get(activity);
                                if (token != null) {
                                    Object thread = Recreator.threadField.get(activity);
                                    if (thread != null) {
                                        Application application = activity.getApplication();
                                        // The callbacks are registered before the relaunch so they
                                        // can observe the activity's lifecycle during it, and a
                                        // TokenCheckTask carrying the token is queued on the main
                                        // handler to run afterwards.
                                        Recreator.LifecycleCallbacks callbacks = new Recreator.LifecycleCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        Handler handler = Recreator.mainHandler;
                                        handler.post(new TokenCheckTask(callbacks, token));
                                        try {
                                            if (i == 26 || i == 27) {
                                                // On API 26 and 27 the relaunch method is invoked on
                                                // the thread object with the token and fixed null,
                                                // zero and false arguments; other levels below 28
                                                // call recreate() inside the same guarded block.
                                                method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            } else {
                                                activity.recreate();
                                            }
                                            return;
                                        } finally {
                                            handler.post(new UnregisterTask(application, callbacks));
                                        }
                                    }
                                }
                            } catch (Throwable unused) {
                            }
                        }
                    }
                    // Reached when any precondition fails or a Throwable was caught and swallowed
                    // above; the activity is then recreated the ordinary way.
                    activity.recreate();
                    return;
                }
                return;
        }
    }

}
