package app.binding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

/**
 * Holds a switch row's views. The two text views share a type, so their argument order matters.
 */
public final class SwitchRowBinding2 implements androidx.viewbinding.ViewBinding {
    public final SwitchCompat toggle;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    public SwitchRowBinding2(SwitchCompat toggle2, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.toggle = toggle2;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
