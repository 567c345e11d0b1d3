/*
 * Updates the comment input as it gains or loses focus: it swaps the root background and shows or
 * hides the hint and the back icon. On focus it also cancels the view model's countdown job.
 */
package zenralix;

import android.view.View;

import app.binding.ScreenBinding;
import kotlinx.coroutines.Job;

public final class CommentFocusListener implements View.OnFocusChangeListener {
    public final ZenraLixFragment commentFragment;

    public CommentFocusListener(ZenraLixFragment commentFragment) {
        this.commentFragment = commentFragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ZenraLixFragment fragment = this.commentFragment;
        // Read once before the branch; only the focus-loss path uses it.
        CharSequence text = ((ScreenBinding) fragment.getBinding()).searchInput.getText();
        if (hasFocus) {
            ((ScreenBinding) fragment.getBinding()).rootLayout.setBackgroundResource(2131231030);
            View commentHint = ((ScreenBinding) fragment.getBinding()).titleText;
            // Focus hides the hint and cancels any pending
            // task from the view model.
            commentHint.setVisibility(View.GONE);
            Job pendingTask = fragment.getViewModel().getCountDownJob();
            if (pendingTask != null) {
                pendingTask.cancel(null);
            }
        } else {
            ((ScreenBinding) fragment.getBinding()).rootLayout.setBackgroundResource(2131231032);
            View commentHint = ((ScreenBinding) fragment.getBinding()).titleText;
            // On losing focus the hint returns only when the field is empty, a null text included.
            commentHint.setVisibility(text == null || text.length() == 0 ? View.VISIBLE : View.GONE);
        }
        View clearText = ((ScreenBinding) fragment.getBinding()).backIcon;
        // backIcon shows only while the field has focus.
        clearText.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
