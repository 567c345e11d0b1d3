/*
 * Holds typed references to a button, an icon, a badge text and a subtitle text found under one
 * root view, so callers reach them without repeated lookups. The static bind looks each view up by
 * id in a fixed order and builds the holder only when all four are found. getRoot returns the view
 * that was searched.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

public final class ActionRowBinding implements androidx.viewbinding.ViewBinding {
    private final View rootView;
    public final AppCompatButton button;
    public final AppCompatImageView icon;
    public final AppCompatTextView tabBadgeIcon;
    public final AppCompatTextView subtitleText;

    /**
     * Arguments are stored as given, with no null checks; bind is the path that makes sure all
     * four are present.
     */
    public ActionRowBinding(View rootView, AppCompatButton button, AppCompatImageView icon2, AppCompatTextView tabBadgeIcon, AppCompatTextView subtitleText2) {
        this.rootView = rootView;
        this.button = button;
        this.icon = icon2;
        this.tabBadgeIcon = tabBadgeIcon;
        this.subtitleText = subtitleText2;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Binds image_card_button_layout once it is merged into rootView (ImageCardButton inflates it
     * into itself first). The first missing view is named in the exception.
     */
    public static ActionRowBinding bind(View rootView) {
        // id is reassigned before each lookup so that, when a lookup returns null and control
        // falls to the throw, it still holds the id that failed; a missing icon, for example,
        // leaves id at R.id.icon.
        int id = R.id.button;
        AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon != null) {
                id = R.id.tabBadgeIcon;
                AppCompatTextView tabBadgeIcon = ViewBindings.findChildViewById(rootView, id);
                if (tabBadgeIcon != null) {
                    id = R.id.subtitleText;
                    AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
                    if (subtitleText != null) {
                        return new ActionRowBinding(rootView, button, icon, tabBadgeIcon, subtitleText);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message,
        // using rootView's resources, so rootView itself has to be non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
