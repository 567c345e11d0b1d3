package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the extra panel (the live support block) included in the map screens; it binds no child
 * views, only its root.
 */
public final class ExtraPanelBinding implements ViewBinding {

    @NonNull
    public final View root;

    private ExtraPanelBinding(@NonNull View root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ExtraPanelBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ExtraPanelBinding(rootView);
    }
}
