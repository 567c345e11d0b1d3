/*
 * Runs one of two UI tasks, chosen by actionId, against an untyped target. For 0 it sizes a
 * MiriNiaFragment's bottom sheet and stores its behavior on the fragment, which MapAndTripCallback
 * later reads; any other id pauses a TextTicker's text animation and schedules its next cycle. The
 * target must match the type the chosen branch casts to, or run throws ClassCastException.
 */
package mirinia;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.binding.MapScreenBinding;
import kotlin.math.MathKt;
import ui.ticker.CycleRunnable;
import ui.ticker.TextTicker;

public final class BottomSheetRunnable implements Runnable {
    // Selects which of the tasks below this instance runs.
    public final int actionId;
    /**
     * A MiriNiaFragment when actionId is 0 and a TextTicker for any other id; it is only cast when
     * run executes.
     */
    public final Object target;

    public BottomSheetRunnable(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                {
                    MiriNiaFragment miriNiaFragment = (MiriNiaFragment) this.target;
                    BottomSheetBehavior behavior = BottomSheetBehavior.from(((MapScreenBinding) miriNiaFragment.getBinding()).bottomPanel);
                    // Peek and max heights are 20% and 70% of the root view's current height,
                    // rounded: a 1000 px root gives a 200 px peek and a 700 px maximum. An
                    // unmeasured root has height 0, which makes both heights 0.
                    behavior.setPeekHeight(MathKt.roundToInt(((MapScreenBinding) miriNiaFragment.getBinding()).getRoot().getHeight() * 0.2));
                    behavior.setMaxHeight(MathKt.roundToInt(((MapScreenBinding) miriNiaFragment.getBinding()).getRoot().getHeight() * 0.7));
                    // The sheet starts hidden. MapAndTripCallback throws if it reads
                    // bottomSheetBehavior before the assignment below runs.
                    behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    miriNiaFragment.bottomSheetBehavior = behavior;
                    return;
                }
            default:
                {
                    TextTicker textTicker = (TextTicker) this.target;
                    ValueAnimator valueAnimator = textTicker.getTextContainerAnimation();
                    if (valueAnimator != null) {
                        valueAnimator.pause();
                    }
                    // A missing animation is skipped, but the delayed cycle is posted anyway; the
                    // ticker's own handler runs a CycleRunnable for the same ticker 2500 ms later.
                    textTicker.getHandler().postDelayed(new CycleRunnable(textTicker), 2500L);
                    return;
                }
        }
    }
}
