/*
 * Abstract base binding for a panel with two buttons, a progress bar, an image and title and
 * subtitle texts, tied to an UploadDocumentViewModel; the constructor stores each button under two
 * names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.trip4.UploadDocumentViewModel;

public abstract class ButtonPanelBinding2 extends ViewDataBinding {

    public final AppCompatButton primaryButton;
    /** The upload screen's names for the two buttons. */
    public final AppCompatButton uploadDocumentButton;
    public final AppCompatButton tryAgainButton;

    public final ProgressBar progressBar;

    public final AppCompatButton secondaryButton;

    public final TextView subtitleView;

    public final ImageView imageView;

    public final TextView titleView;

    public UploadDocumentViewModel screenViewModel;

    public ButtonPanelBinding2(final Object bindingComponent, final View view,
            final AppCompatButton primaryButton, final AppCompatButton secondaryButton,
            final ProgressBar progressBar, final ImageView imageView, final TextView titleView,
            final TextView subtitleView) {
        // Reserves six slots for observable fields, indexes 0 to 5, for a subclass to register.
        super(bindingComponent, view, 6);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        // These are plain reference copies: uploadDocumentButton is the same object as
        // primaryButton and tryAgainButton the same as secondaryButton, so state set through
        // either name changes one view.
        this.uploadDocumentButton = primaryButton;
        this.tryAgainButton = secondaryButton;
    }
}
