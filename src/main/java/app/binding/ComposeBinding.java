/*
 * Base data binding that exposes one ComposeView and passes a local field count of zero to
 * ViewDataBinding, so it observes no fields.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeBinding extends ViewDataBinding {
    public final ComposeView composeView;

    public ComposeBinding(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
