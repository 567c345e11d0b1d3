/*
 * Holds the views of an arrow card that is already inflated: bind looks up the button and label by
 * id under the given root and keeps that root for getRoot, inflating nothing itself.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;

/**
 * View binding of ArrowCardButton's content (layout arrow_card_button_layout, merged into the
 * button): the clickable row and its label.
 */
public final class ArrowCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View button;
    @NonNull
    public final TextView label;

    private ArrowCardBinding(@NonNull View rootView, @NonNull View button, @NonNull TextView label) {
        this.rootView = rootView;
        this.button = button;
        this.label = label;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ArrowCardBinding bind(@NonNull View rootView) {
        // Each id is searched in rootView and its descendants; an id not found there yields null
        // in that field.
        return new ArrowCardBinding(rootView, rootView.findViewById(R.id.button), rootView.findViewById(R.id.label));
    }
}
