/*
 * Keeps the title, subtitle, action text and divider views of one announcement row, along with the
 * AnnouncementUIModel that a subclass binds to them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.AnnouncementUIModel;

public abstract class AnnouncementBaseBinding extends ViewDataBinding {

    public static final int defaultMode = 0;
    // views
    public final androidx.appcompat.widget.AppCompatTextView actionView;
    public final android.view.View divider;
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    public final android.widget.TextView titleView;
    // variables
    public com.lorvonix.domain.model.uimodel.AnnouncementUIModel announcement;

    public AnnouncementBaseBinding(Object _bindingComponent, View _root,
          android.widget.TextView titleView, androidx.appcompat.widget.AppCompatTextView subtitleView
        , androidx.appcompat.widget.AppCompatTextView actionView, android.view.View divider) {
        // Zero observable slots are reserved, so a rebind follows only from replacing the
        // announcement variable or from invalidation, never from observing the model.
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.divider = divider;
    }
}
