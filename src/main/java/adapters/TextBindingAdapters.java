package adapters;

import android.widget.TextView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapters of the data-binding layouts: one-way text, the two-way read back, and the
 * text watchers that feed the inverse binding listeners.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    /**
     * Sets the text only when it differs, so the cursor and the watchers are left alone otherwise.
     */
    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * Two-way form of setText, used on input fields.
     */
    public static void setTextValue(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }

    /**
     * The current text as a String, read back by the inverse bindings.
     */
    public static String getText(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextValue(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    public static String getTextString(TextView view) {
        return TextViewBindingAdapter.getTextString(view);
    }

    /**
     * Attaches one watcher that calls on for each change and then tells the inverse binding that
     * the text changed; either may be null.
     */
    public static void setTextWatcher(TextView view, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged) {
        TextViewBindingAdapter.setTextWatcher(view, null, on, null, textAttrChanged);
    }

    public static void bindListeners(TextView view, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, on, textAttrChanged);
    }

    public static void setClickHandler(TextView view, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, on, textAttrChanged);
    }

    public static void setTextWithListener(TextView view, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, on, textAttrChanged);
    }

    public static void setTextChangedListener(TextView view, TextViewBindingAdapter.OnTextChanged on,
            InverseBindingListener textAttrChanged) {
        setTextWatcher(view, on, textAttrChanged);
    }
}
