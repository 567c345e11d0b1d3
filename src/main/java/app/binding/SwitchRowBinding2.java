/*
 * Holds a switch and its two text labels found under one root view. bind looks the three views up
 * by id in a fixed order and builds the holder only if none is missing. getRoot returns the
 * searched view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class SwitchRowBinding2 implements androidx.viewbinding.ViewBinding {
    private final View rootView;
    public final SwitchCompat toggle;
    public final AppCompatTextView primaryText;
    public final AppCompatTextView secondaryText;

    /**
     * Stores the views without checks; bind guarantees non-null arguments when it is the caller.
     */
    public SwitchRowBinding2(View rootView, SwitchCompat toggle2, AppCompatTextView primaryText, AppCompatTextView secondaryText) {
        this.rootView = rootView;
        this.toggle = toggle2;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated switch_row layout. The first missing view is named in the exception.
     */
    public static SwitchRowBinding2 bind(View rootView) {
        // id is kept current before each lookup so a null result leaves the failing id for the
        // message below; a missing primaryText, for example, reports R.id.primaryText.
        int id = R.id.toggle;
        SwitchCompat toggle = ViewBindings.findChildViewById(rootView, id);
        if (toggle != null) {
            id = R.id.primaryText;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText != null) {
                id = R.id.secondaryText;
                AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
                if (secondaryText != null) {
                    return new SwitchRowBinding2(rootView, toggle, primaryText, secondaryText);
                }
            }
        }
        // The resource name comes from rootView's resources, so the message shows the id's name
        // rather than its number.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
