package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvonix.R;

/**
 * View binding of BadgeButton's content (layout widget_badge_button, merged into the button): the
 * clickable button with its icon and text, and the count badge.
 */
public final class WidgetBadgeButtonBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final View button;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView textView;
    @NonNull
    public final TextView badgeCount;

    private WidgetBadgeButtonBinding(@NonNull View rootView, @NonNull View button, @NonNull ImageView imageView,
                                     @NonNull TextView textView, @NonNull TextView badgeCount) {
        this.rootView = rootView;
        this.button = button;
        this.imageView = imageView;
        this.textView = textView;
        this.badgeCount = badgeCount;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is a merge, so it is always inflated into [parent].
     */
    @NonNull
    public static WidgetBadgeButtonBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.widget_badge_button, parent);
        return new WidgetBadgeButtonBinding(parent, parent.findViewById(R.id.button), parent.findViewById(R.id.imageView),
                parent.findViewById(R.id.textView), parent.findViewById(R.id.badgeCount));
    }
}
