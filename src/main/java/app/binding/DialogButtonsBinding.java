/*
 * Holds the title text, the OK button and the description text found inside a LinearLayout root.
 * bind looks each view up by id in order and builds the holder only if all three exist. getRoot
 * returns the root as a LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * titleText and descriptionText share a type, so the order must match. The root is kept for getRoot.
 */
public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final Button okButton;
    public final TextView descriptionText;

    public DialogButtonsBinding(LinearLayout root, TextView titleText, Button okButton, TextView descriptionText2) {
        this.rootView = root;
        this.titleText = titleText;
        this.okButton = okButton;
        this.descriptionText = descriptionText2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Binds an inflated dialog_buttons layout. The first missing view is named in the exception.
     */
    public static DialogButtonsBinding bind(View rootView) {
        // id is updated before every lookup so the exception below reports the id of the lookup
        // that returned null.
        int id = R.id.titleText;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.okButton;
            Button okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton != null) {
                id = R.id.descriptionText;
                TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    // The cast runs only after all three lookups succeed, so a root that is not a
                    // LinearLayout throws ClassCastException rather than the missing-view
                    // exception.
                    return new DialogButtonsBinding((LinearLayout) rootView, titleText, okButton, descriptionText);
                }
            }
        }
        // Reached when any lookup returns null; getResourceName needs rootView's resources to
        // render the id as text.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
