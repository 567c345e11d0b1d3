package callbacks;

import Aj.v_2;

import app.map.EventSink;

import android.content.Context;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import ui.base2.PaymentNavigator;

import app.hilt2.SearchQueryFragment;

import analytics.YandexEventTracker;

import Oj.m;

import Nj.a_2;

/**
 * kind 0 turns availability on. kind 1 builds a FinishReceiver for the navigator, and any other
 * kind builds an EventSink for the fragment.
 */
public final class ToggleLambda implements a_2 {
    public final int kind;
    public final Object target;

    public ToggleLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((HomeAvailabilitySwitch) target).setAvailability(true);
                return v_2.a;
            case 1:
                return new PaymentNavigator.FinishReceiver((PaymentNavigator) target);
            default:
                Object obj = EventSink.Companion;
                SearchQueryFragment fragment = (SearchQueryFragment) target;
                // requireContext throws without a context, so this branch needs an attached
                // fragment.
                Context context = fragment.requireContext();
                m.e(context, "requireContext(...)");
                YandexEventTracker yandexEventTracker = fragment.yandexEventTracker;
                if (yandexEventTracker != null) {
                    return new EventSink(context, yandexEventTracker);
                }
                // A null tracker never yields a sink: after m.m, throw null raises a
                // NullPointerException.
                m.m("yandexEventTracker");
                throw null;
        }
    }
}
