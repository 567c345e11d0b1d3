/*
 * Abstract binding that holds the five views of a switch row: a back button, a title, a subtitle,
 * a switch and a container. Two getters return the switch and the back button under other names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchRowBaseBinding extends ViewDataBinding {

    // views
    public final android.widget.ImageButton backButton;
    public final android.widget.LinearLayout rowContainer;
    public final androidx.appcompat.widget.SwitchCompat switchView;
    public final android.widget.TextView subtitleView;
    public final android.widget.TextView titleView;

    public SwitchRowBaseBinding(Object _bindingComponent, View _root,
          android.widget.ImageButton backButton, android.widget.TextView titleView
        , android.widget.LinearLayout rowContainer, androidx.appcompat.widget.SwitchCompat switchView
        , android.widget.TextView subtitleView) {
        // Passes zero as the observable slot count, so no field can be registered for change
        // tracking.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.titleView = titleView;
        this.rowContainer = rowContainer;
        this.switchView = switchView;
        this.subtitleView = subtitleView;
    }

    /** The switch of the row, under the name the chat screen uses. */
    public androidx.appcompat.widget.SwitchCompat getToggleSwitch() {
        // Returns the same object as switchView, so the two names can be used interchangeably.
        return switchView;
    }

    /** The back button of the row, which closes the chat's empty state. */
    public android.widget.ImageButton getCloseButton() {
        // Returns the same object as backButton.
        return backButton;
    }
}
