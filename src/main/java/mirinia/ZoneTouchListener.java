package mirinia;

import android.view.MotionEvent;
import android.view.View;

import com.lorvonix.domain.model.uimodel.MiriNiaZoneUIModel;

public final class ZoneTouchListener implements View.OnTouchListener {
    public final MiriNiaAdapter owner;
    public final MiriNiaZoneUIModel zone;

    public ZoneTouchListener(MiriNiaAdapter owner, MiriNiaZoneUIModel zone) {
        this.owner = owner;
        this.zone = zone;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The zone is reported when the finger lifts. Returning true
        // consumes every event, so the view's own click handling never runs.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            owner.getOnItemClick().invoke(zone.getId());
        }
        return true;
    }
}
