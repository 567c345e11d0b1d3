/*
 * Abstract binding base that exposes four text views of a layout and an ExtendedFormState item; a
 * concrete subclass fills the views from the item through setItem.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.form.ExtendedFormState;

public abstract class ActionTextsBinding
extends ViewDataBinding {
    public final AppCompatTextView detailText;
    public ExtendedFormState item;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    public ActionTextsBinding(Object bindingComponent, View root, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView detailText, AppCompatTextView valueText) {
        // Seven local observable slots, indices 0 to 6, are reserved for a subclass to register
        // fields in.
        super(bindingComponent, root, 7);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
    }

    public abstract void setItem(ExtendedFormState item);
}
