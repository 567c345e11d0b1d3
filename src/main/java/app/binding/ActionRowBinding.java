package app.binding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds a row's button, icon and two texts. The title and subtitle share a type, so a swapped
 * order still compiles.
 */
public final class ActionRowBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatButton button;
    public final AppCompatImageView icon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    public ActionRowBinding(AppCompatButton button, AppCompatImageView icon2, AppCompatTextView titleText, AppCompatTextView subtitleText2) {
        this.button = button;
        this.icon = icon2;
        this.titleText = titleText;
        this.subtitleText = subtitleText2;
    }
}
