package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.daltarix.android.library.widget.imageview.CircleImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the four views of the driver info layout.
 */
public final class DriverInfoBinding implements ViewBinding {

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final CircleImageView avatarView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    /**
     * Arguments come in image, title, avatar, subtitle order, not field order, and callers must
     * follow it.
     */
    public DriverInfoBinding(@NonNull ImageView imageView, @NonNull TextView titleView,
                             @NonNull CircleImageView avatarView, @NonNull TextView subtitleView) {
        this.imageView = imageView;
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.subtitleView = subtitleView;
    }
}
