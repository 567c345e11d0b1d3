/*
 * Deferred Function0 whose captured target and kind pick one of three actions. Kind 0 checks a
 * HomeAvailabilitySwitch and returns Unit, and kind 1 builds a PaymentNavigator.FinishReceiver for
 * the navigator. Any other kind builds an EventSink from a SearchQueryFragment's context and its
 * tracker.
 */
package callbacks;

import kotlin.Unit;

import app.map.EventSink;

import android.content.Context;

import com.lorvonix.ui.home.toggle.HomeAvailabilitySwitch;

import ui.base2.PaymentNavigator;

import app.hilt2.SearchQueryFragment;

import analytics.YandexEventTracker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class ToggleLambda implements Function0 {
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
        // Each branch casts target on the assumption that the creator paired it with the right
        // kind; a mismatched pair throws ClassCastException.
        switch (kind) {
            case 0:
                ((HomeAvailabilitySwitch) target).applyCheckedState(true);
                return Unit.INSTANCE;
            case 1:
                return new PaymentNavigator.FinishReceiver((PaymentNavigator) target);
            default:
                Object obj = EventSink.Companion;
                SearchQueryFragment fragment = (SearchQueryFragment) target;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this branch must run while it is attached.
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                YandexEventTracker yandexEventTracker = fragment.yandexEventTracker;
                if (yandexEventTracker != null) {
                    return new EventSink(context, yandexEventTracker);
                }
                // A null tracker never yields a sink: throwUninitializedPropertyAccessException
                // throws, so throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("yandexEventTracker");
                throw null;
        }
    }
}
