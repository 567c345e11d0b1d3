package app.binding.generated.callback;

import android.widget.RadioGroup;

/**
 * Checked-change bridge of the data-binding code: set as a RadioGroup's listener, it passes each
 * change with its source id to the binding, which tells its groups apart by that id.
 */
public final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {
    final CheckedChangeCallback callback;
    final int sourceId;

    public CheckedChangeHandler(CheckedChangeCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        callback.onCheckedChanged(sourceId, group, checkedId);
    }

    public interface CheckedChangeCallback {
        void onCheckedChanged(int sourceId, RadioGroup group, int checkedId);
    }
}
