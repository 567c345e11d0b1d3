package app.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The root argument is not kept. titleText and messageText share a type, so the order must match.
 */
public final class DialogButtonsBinding implements androidx.viewbinding.ViewBinding {
    public final TextView titleText;
    public final Button confirmButton;
    public final TextView messageText;

    public DialogButtonsBinding(LinearLayout root, TextView titleText, Button confirmButton, TextView messageText2) {
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.messageText = messageText2;
    }
}
