/*
 * Holds the trip_preferences_warning_sheet views: a LinearLayout root with an icon, a title, a new
 * tag, a description and warning text. inflate creates the tree and passes its root to the private
 * constructor, which resolves the five children by id. There is no separate bind entry, so inflate
 * is the only way to get one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * The views of layout trip_preferences_warning_sheet (TripPreferencesWarningSheet): icon, title,
 * the "new" tag, description and warning text.
 */
public final class TripPreferencesWarningSheetBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView textViewTripPreferencesWarningSheetNewTag;
    public final AppCompatTextView textViewTripPreferencesWarningSheetDescription;
    public final AppCompatTextView warningText;

    private TripPreferencesWarningSheetBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // A lookup yields null when the layout lacks the id, and the null is kept without a check.
        this.icon = ViewBindings.findChildViewById(rootView, R.id.icon);
        this.title = ViewBindings.findChildViewById(rootView, R.id.title);
        this.textViewTripPreferencesWarningSheetNewTag = ViewBindings.findChildViewById(rootView, R.id.textViewTripPreferencesWarningSheetNewTag);
        this.textViewTripPreferencesWarningSheetDescription = ViewBindings.findChildViewById(rootView, R.id.textViewTripPreferencesWarningSheetDescription);
        this.warningText = ViewBindings.findChildViewById(rootView, R.id.warningText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TripPreferencesWarningSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the returned view is the sheet root, not the parent. A true
        // attachToParent then adds the root by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.trip_preferences_warning_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new TripPreferencesWarningSheetBinding((LinearLayout) root);
    }
}
