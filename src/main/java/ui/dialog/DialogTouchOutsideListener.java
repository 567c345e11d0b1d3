/*
 * Rebuilds the content view's bounds, offset by the padding insets, on every touch. Touches inside
 * return false untouched. Touches outside are copied, relabelled and handed to the dialog.
 */
package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.valranix.appconnect.sdk.AppConnectInternal;

/**
 * Passes touches that land outside the dialog's content view on to the dialog as outside events.
 */
public final class DialogTouchOutsideListener implements View.OnTouchListener {
    public final int left;
    public final int top;
    public final Dialog dialog;
    public final int touchSlop;

    public DialogTouchOutsideListener(Dialog dialog, Rect paddings) {
        this.dialog = dialog;
        this.left = paddings.left;
        this.top = paddings.top;
        ViewConfiguration configuration = ViewConfiguration.get(dialog.getContext());
        // The window touch slop, scaled for the display, used to push the pre-Android 9 event
        // outside the window.
        touchSlop = configuration.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View contentView = AppConnectInternal.findViewById(v, android.R.id.content);
        int contentLeft = left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        // Example: a left inset of 24, content left 0 and width 300 give an x range of 24 to 324,
        // so a touch at x 10 is forwarded.
        RectF rect = new RectF(contentLeft, contentTop,
                contentRight,
                contentBottom);

        if (rect.contains(event.getX(), event.getY())) {
            return false;
        }
        MotionEvent clone = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // An up event outside the content becomes ACTION_OUTSIDE. Down and move events keep
            // their action on Android 9 and later.
            clone.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Before Android 9, send a down event placed just outside the window's touch slop.
            clone.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 16, the event lands at (-17, -17), left of and above the window.
            clone.setLocation(-touchSlop - 1, -touchSlop - 1);
        }
        // A click is reported on v for every forwarded event, not just the up event.
        v.performClick();
        return dialog.onTouchEvent(clone);
    }
}
