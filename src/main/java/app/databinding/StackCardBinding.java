/*
 * Binds the stack_card layout to typed fields. inflate builds the view tree without attaching it,
 * then adds it to the parent only when asked. bind looks up the title and the close button by id.
 * A missing view throws NullPointerException naming its resource id, so a layout edit that drops
 * an id fails at bind time and not at first use.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.lorvonix.R;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding of one home stack card (layout stack_card): the card title and its close
 * button.
 */
public final class StackCardBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatTextView title;
    public final AppCompatImageView closeCardButton;

    public StackCardBinding(ConstraintLayout rootView, AppCompatTextView title, AppCompatImageView closeCardButton) {
        this.rootView = rootView;
        this.title = title;
        this.closeCardButton = closeCardButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static StackCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, when given, still supplies layout params during inflation, while attaching
        // waits for the flag. If attachToParent is true and the parent is null, addView throws.
        View root = inflater.inflate(R.layout.stack_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first missing view is named in the exception.
     */
    public static StackCardBinding bind(View rootView) {
        int id;
        // id is reassigned before each lookup, so the throw below names the last id tried. For
        // example, if the title is found but closeCardButton is not, the message names
        // closeCardButton.
        id = R.id.title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.closeCardButton;
            AppCompatImageView closeCardButton = ViewBindings.findChildViewById(rootView, id);
            if (closeCardButton != null) {
                // Throws ClassCastException if the root is not a ConstraintLayout.
                return new StackCardBinding((ConstraintLayout) rootView, title, closeCardButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
