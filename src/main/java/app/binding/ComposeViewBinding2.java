/*
 * Abstract binding base that keeps one Compose view reference and tells the superclass that it
 * observes no local fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeViewBinding2 extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    public ComposeViewBinding2(final Object o, final View view, final ComposeView composeView) {
        super(o, view, 0);
        this.composeView = composeView;
    }
}
