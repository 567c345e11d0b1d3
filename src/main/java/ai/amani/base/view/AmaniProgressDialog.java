/*
 * A loading dialog with a progress spinner and a text label, tinted with the session's app
 * background colour. onCreate inflates the layout and looks up the views, so setText and
 * setDialogOrientation rely on it having run, which happens when the dialog is first created or
 * shown.
 */
package ai.amani.base.view;

import ai.amani.R;
import ai.amani.base.util.SessionManager;
import ai.amani.base.utility.AppConstants;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class AmaniProgressDialog extends Dialog {

    public final Context context;
    public TextView loaderTextView;

    /**
     * Both constructors that take only a context end in a cancelable dialog with no cancel
     * listener.
     */
    public AmaniProgressDialog(Context context) {
        this(context, 0);
    }

    public AmaniProgressDialog(Context context, int themeResId) {
        this(context, true, null);
    }

    public AmaniProgressDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_text_loader);
        // A transparent window background leaves only the layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        loaderTextView = findViewById(R.id.loader_textView);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        String bgColor = SessionManager.getAppBackground();
        String shadeColor;
        // A null or empty background colour falls back to white. A value that Color.parseColor
        // cannot read throws from onCreate.
        if (TextUtils.isEmpty(bgColor)) {
            shadeColor = AppConstants.COLOR_WHITE;
        } else {
            shadeColor = SessionManager.getAppBackground();
        }

        Drawable drawable = progressBar.getIndeterminateDrawable();
        drawable.setColorFilter(Color.parseColor(shadeColor), PorterDuff.Mode.SRC_ATOP);
    }

    public void setDialogOrientation(ORIENTATION orientation) {
        LinearLayout orientationLayout = findViewById(R.id.lly_loader_view);
        // The ORIENTATION values 0 and 1 equal LinearLayout.HORIZONTAL and VERTICAL, so they pass
        // straight through.
        orientationLayout.setOrientation(orientation.value);
    }

    public void setText(String text) {
        // A null text shows the please_wait string instead.
        if (text == null) {
            text = context.getString(R.string.please_wait);
        }
        loaderTextView.setText(text);
    }

    public enum ORIENTATION {

        HORIZONTAL(0),

        VERTICAL(1);

        public final int value;

        ORIENTATION(int value) {
            this.value = value;
        }
    }
}
