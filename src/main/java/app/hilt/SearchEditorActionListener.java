/*
 * Keyboard action listener for the ImageAnalyzer2 fragment's field. On the Done action, when
 * bookingEnabledLive holds a value that isTrue accepts, it asks the view model to post its empty
 * state and consumes the event.
 */
package app.hilt;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.extensions.GenericExtensionsKt;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ImageAnalyzer2 fragment;

    public SearchEditorActionListener(final ImageAnalyzer2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            Boolean bookingEnabled = (Boolean) fragment.viewModel().bookingEnabledLive.getValue();
            if (GenericExtensionsKt.isTrue(bookingEnabled)) {
                fragment.viewModel().postEmptyState();
                return true;
            }
        }
        // Any other action, or a booking flag that isTrue rejects, returns false, so the TextView
        // keeps its default handling.
        return false;
    }
}
