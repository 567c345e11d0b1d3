/*
 * Base data binding holding a ComposeView and the FrameLayout around it. The zero passed to
 * ViewDataBinding means no observable fields are tracked, and subclasses supply the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeFrameBinding extends ViewDataBinding {
    public final ComposeView composeView;
    public final FrameLayout container;

    public ComposeFrameBinding(Object obj, View view, ComposeView composeView, FrameLayout frameLayout) {
        super(obj, view, 0);
        this.composeView = composeView;
        this.container = frameLayout;
    }
}
