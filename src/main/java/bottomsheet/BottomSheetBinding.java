/*
 * Binds the header views by id from an inflated root: bind looks up each required child and builds
 * the holder only when all are found, otherwise it throws with the first missing id.
 */
package bottomsheet;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvonix.R;

/**
 * View binding of the bottom-sheet header included in the sheet layouts: a back button and a
 * title.
 */
public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View backButton;

    @NonNull
    public final View titleView;

    private BottomSheetBinding(@NonNull View rootView, @NonNull View backButton, @NonNull View titleView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so the error below names the first one that
        // was absent.
        int id = R.id.backButton;
        View backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView != null) {
                return new BottomSheetBinding(rootView, backButton, titleView);
            }
        }
        // For example, a root with backButton but no titleView gets here with id still set to
        // R.id.titleView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
