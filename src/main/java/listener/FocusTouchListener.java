package listener;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a non-focusable EditText: a tap on the text is handed to the given view (its
 * enclosing input layout), which takes focus if it can and runs its own click listener.
 */
public final class FocusTouchListener implements View.OnTouchListener {

    private final View target;

    public FocusTouchListener(View target) {
        this.target = target;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only the finished tap counts; the whole gesture is consumed so the EditText itself
        // never opens the keyboard.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            target.requestFocus();
            target.performClick();
        }
        return true;
    }
}
