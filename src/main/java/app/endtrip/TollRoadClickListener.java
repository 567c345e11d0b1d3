package app.endtrip;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;

/**
 * Row click handler that unselects the toll and removes it from the view model's selection.
 */
public final class TollRoadClickListener implements Function1 {

    /**
     * The captured owner class instance.
     */
    public final TollRoadRowBinder owner;

    /**
     * The captured owner class instance.
     */
    public final EndTripFragment fragment;

    /**
     * The captured data item.
     */
    public final TollRoadDTO tollRoad;

    /**
     * Creates a new anonymous lambda instance.
     * @param owner the captured owner class instance.
     * @param fragment the captured owner class instance.
     * @param tollRoad the captured data item.
     */
    public TollRoadClickListener(TollRoadRowBinder owner, EndTripFragment fragment, TollRoadDTO tollRoad) {
        this.owner = owner;
        this.fragment = fragment;
        this.tollRoad = tollRoad;
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter((View) view, "it");
        // The row is unselected before removal. The clicked view is only null-checked and not
        // used.
        this.owner.toll.setSelected(false);
        this.fragment.getViewModel().removeToll(this.tollRoad);
        return Unit.INSTANCE;
    }
}
