package datamanager.repomanager.autocrop;

import networkmanager.common.Rx.AppRxSchedulers;

import io.reactivex.Single;

/**
 * Shared by every repository here, so all calls use the same schedulers.
 */
public final class SchedulerHelper {
    // Applies the app's standard schedulers to an API call.
    public static <T> Single<T> withSchedulers(Single<T> single) {
        return single.compose(new AppRxSchedulers().applySchedulers());
    }

    // Same as withSchedulers, under the name the repositories use.
    public static <T> Single<T> applySchedulers(Single<T> single) {
        return withSchedulers(single);
    }
}
