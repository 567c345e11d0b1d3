package app.util2;

import ai.amani.sdk.service.upload.HitBIOUploadApi;

import android.util.Log;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.camera2.RepeatingRequestWaiter;
import app.deferred.DeferredValue;
import javax.inject.Provider;
import app.function.Callback;
import app.rx.ItemConsumer;
import app.storage.MetricsTask;
import app.sync.TransactionGuard;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import crashlytics.nativesession.DeferredNativeCrashBridge;
import crashlytics.nativesession.NativeCrashBridge;

public final class NativeComponentBridge implements EndTripViewModel, ItemConsumer, DeferredValue.ReadyHandler,
        CallbackToFutureAdapter.Binder, TransactionGuard.Block {
    public final Object target;

    public NativeComponentBridge(Object target) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        RepeatingRequestWaiter waiter = (RepeatingRequestWaiter) this.target;
        waiter.startCompleter = completer;
        // The returned string labels the future and includes the waiter's toString.
        return "WaitForRepeatingRequestStart[" + waiter + "]";
    }

    @Override
    public void onNativeComponentReady(Provider provider) {
        DeferredNativeCrashBridge deferredNativeCrashBridge = (DeferredNativeCrashBridge) this.target;
        // Throws NullPointerException here if the target is null, before anything is logged or
        // stored.
        deferredNativeCrashBridge.getClass();
        // Level 3 is Log.DEBUG, so the message is written only when that tag is loggable at debug.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeCrashBridge component = (NativeCrashBridge) provider.get();
        // The component is fetched from provider only once it is ready, then kept in delegateRef.
        deferredNativeCrashBridge.delegateRef.set(component);
    }

    @Override
    public void accept(Object obj) {
        HitBIOUploadApi.b((Callback) this.target, obj);
    }

    // Piecewise power curve with offsets on both segments.
    @Override
    public double evaluateCurve(double tone) {
        CurveParameters params = (CurveParameters) this.target;
        double scale = params.scale;
        // Example: threshold 0.2, slope 2 and linearOffset 0.01 map 0.1 to 0.21. At or above
        // threshold, powerOffset is added after the power. CallbackBridge inverts this.
        double pow = tone >= params.threshold ? Math.pow((scale * tone) + params.offset, params.gamma) + params.powerOffset : (params.slope * tone) + params.linearOffset;
        return pow;
    }

    @Override
    public Object execute() {
        return ((MetricsTask) this.target).loadMetrics();
    }
}
