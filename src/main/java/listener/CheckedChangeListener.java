package listener;

import android.widget.CompoundButton;

/**
 * Check-change callback of a data binding: passes each change of the button's checked state on to
 * the binding that created it.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /** Implemented by the binding that owns the button. */
    public interface Listener {
        void onCheckedChanged(CompoundButton button, boolean checked);
    }

    public final Listener listener;

    public CheckedChangeListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        listener.onCheckedChanged(button, checked);
    }
}
