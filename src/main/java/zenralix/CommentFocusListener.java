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
        ZenraLixFragment context = this.commentFragment;
        // Text is read once, before the view changes, to decide whether the hint returns on blur.
        CharSequence text = ((ScreenBinding) context.getBinding()).searchInput.getText();
        if (hasFocus) {
            ((ScreenBinding) context.getBinding()).rootLayout.setBackgroundResource(2131231030);
            View commentHint = ((ScreenBinding) context.getBinding()).titleText;
            // Focus hides the hint and cancels any pending
            // task from the view model.
            commentHint.setVisibility(View.GONE);
            Job pendingTask = context.getViewModel().getCountDownJob();
            if (pendingTask != null) {
                pendingTask.cancel(null);
            }
        } else {
            ((ScreenBinding) context.getBinding()).rootLayout.setBackgroundResource(2131231032);
            View commentHint = ((ScreenBinding) context.getBinding()).titleText;
            // On blur the hint reappears only when the input is empty or null.
            commentHint.setVisibility(text == null || text.length() == 0 ? View.VISIBLE : View.GONE);
        }
        View clearText = ((ScreenBinding) context.getBinding()).backIcon;
        // The clear button is shown only while the input has focus.
        clearText.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
