/*
 * Gives a direct reference to the text of the bonus marker layout. Both inflate forms pass through
 * bind, which finds the single text child and throws if it is absent, so a returned binding never
 * holds null.
 */
package app.map;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.lorvonix.R;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of a grid's bonus marker (layout map_bonus_marker): the root and the bonus
 * text.
 */
public final class MapBonusMarkerBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final AppCompatTextView bonusTextView;

    public MapBonusMarkerBinding(FrameLayout rootView, AppCompatTextView bonusTextView) {
        this.rootView = rootView;
        this.bonusTextView = bonusTextView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static MapBonusMarkerBinding inflate(LayoutInflater inflater) {
        // No parent and no attachment, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static MapBonusMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the marker root; attachment, if asked, happens just
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.map_bonus_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The missing view is named in the exception.
     */
    public static MapBonusMarkerBinding bind(View rootView) {
        int id = R.id.bonusTextView;
        // Returns null when no descendant has this id.
        AppCompatTextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
        if (bonusTextView != null) {
            // The layout's root must be a FrameLayout, or this cast throws.
            return new MapBonusMarkerBinding((FrameLayout) rootView, bonusTextView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
