/*
 * Abstract base holding two text views and the four variables that ProgressCardBinding2 writes in
 * its setters and reads in executeBindings; it reserves no observable slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ValueTextBinding extends ViewDataBinding {
    public String mLabelText;
    public Integer mProgressValue;
    public Integer mProgressMax;
    public Boolean mActive;
    public final AppCompatTextView mTitleView;
    public final AppCompatTextView mSubtitleView;

    public ValueTextBinding(Object obj, View view, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2) {
        super(obj, view, 0);
        this.mTitleView = appCompatTextView;
        this.mSubtitleView = appCompatTextView2;
    }
}
