package app.ui.common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvonix.domain.model.PastCallsTabType;

/**
 * Swipe-to-refresh listener bound to a specific [PastCallsTabType].
 */
public final class PastCallsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PastCallsFragment fragment;
    public final PastCallsTabType tabType;

    /**
     * Holds the fragment and the tab this listener was created for.
     */
    public PastCallsRefreshListener(PastCallsFragment fragment, PastCallsTabType tabType) {
        this.fragment = fragment;
        this.tabType = tabType;
    }

    /** Reloads this tab's trips from the first page. */
    @Override
    public void onRefresh() {
        fragment.getViewModel().refreshTrips(tabType);
    }
}
