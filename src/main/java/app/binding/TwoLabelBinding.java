/*
 * View binding for the two_label layout: a ConstraintLayout root holding a title text and a
 * subtitle text. inflate creates the views and hands the root to bind, which looks up both
 * children by id and throws a NullPointerException if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvonix.R;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class TwoLabelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public TwoLabelBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        this.rootView = constraintLayout;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false, so the parent only supplies layout parameters. The
        // root is added by hand when requested, and bind runs on it either way.
        View root = inflater.inflate(R.layout.two_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static TwoLabelBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so when the throw is reached it still holds the id
        // whose lookup came back null.
        id = R.id.titleText;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = R.id.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException here.
                return new TwoLabelBinding((ConstraintLayout) rootView, titleText, subtitleText);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
