package ai.amani.base.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the SDK's activities: the subclass names its layout and sets up its views; alerts and
 * keyboard handling are shared.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Button callbacks of an alert shown with showAlert.
     */
    public interface ActionCallback {
        void onPositiveBtnClick();

        void onNegativeBtnClick();
    }

    public abstract int getContentView();

    public abstract void initLayout(Bundle savedInstanceState);

    /**
     * Hides the soft keyboard from the focused view, if any.
     */
    public void hideKeyboard() {
        View view = getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows an alert. A null negative text shows no negative button; a null callback only dismisses.
     */
    public void showAlert(String title, String message, String positiveText, String negativeText, ActionCallback callback) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(positiveText, (dialog, which) -> {
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onPositiveBtnClick();
                    }
                });
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new BaseActivityNegativeListener(callback));
        }
        builder.show();
    }
}
