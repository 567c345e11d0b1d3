package networkmanager.common.Rx;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The SDK's standard schedulers: API calls run on the IO scheduler and deliver on the main thread.
 */
public final class AppRxSchedulers {

    public final <T> SingleTransformer<T, T> applySchedulers() {
        return upstream -> subscribeOnIoObserveOnMain(upstream);
    }

    /**
     * Subscribes the call on IO and observes it on the main thread.
     */
    public final <T> SingleSource<T> subscribeOnIoObserveOnMain(Single<T> apiCall) {
        return apiCall.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
