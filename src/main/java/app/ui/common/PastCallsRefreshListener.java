package app.ui.common;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorvonix.domain.model.PastCallsTabType;

/**
 * Swipe-to-refresh listener bound to a specific [PastCallsTabType].
 */
public final class PastCallsRefreshListener implements SwipeRefreshLayout.f {
    public final PastCallsFragment fragment;
    public final PastCallsTabType tabType;

    /**
     * Holds the fragment and the tab this listener was created for.
     */
    public PastCallsRefreshListener(PastCallsFragment fragment, PastCallsTabType tabType) {
        this.fragment = fragment;
        this.tabType = tabType;
    }
}
