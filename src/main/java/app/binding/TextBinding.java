/*
 * Abstract binding that keeps a single text view and declares no observable fields; DEFAULT_VALUE
 * is a public constant set to 0 in a static block.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class TextBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatTextView label;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextBinding(Object obj, View view, AppCompatTextView appCompatTextView) {
        super(obj, view, 0);
        this.label = appCompatTextView;
    }
}
