package datamanager.repomanager.autocrop;

import networkmanager.common.Rx.AppRxSchedulers;

import si.l_2;

/**
 * Shared by every repository here, so all calls use the same schedulers.
 */
public final class SchedulerHelper {
    // Applies the app's standard schedulers to an API call.
    public static <T> l_2<T> withSchedulers(l_2<T> single) {
        return single.compose(new AppRxSchedulers().applySchedulers());
    }
}
