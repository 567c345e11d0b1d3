/*
 * Holds a progress bar, three text views and a FormState slot for a progress panel. The setter is
 * abstract, so a concrete subclass decides how the state is stored and bound. The superclass is
 * told of eight local observable fields.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.form.FormState;

import com.daltarix.android.library.widget.progress.AnimatedProgressBar;

public abstract class ProgressInfoBinding extends ViewDataBinding {
    public final AppCompatTextView captionText;
    public final AnimatedProgressBar progressBar;
    /**
     * Not final, and nothing in this class assigns it.
     */
    public FormState progressViewModel;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    public ProgressInfoBinding(Object obj, View view, AnimatedProgressBar animatedProgressBar, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, 8);
        this.progressBar = animatedProgressBar;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
        this.captionText = appCompatTextView3;
    }

    public abstract void setProgressViewModel(FormState formState);
}
