/*
 * Abstract data binding for a daily bar chart item. It exposes three value text views, three
 * nullable visibility flags with null-safe boolean readers, and a chart model field. Concrete
 * subclasses must implement the three flag setters, and a static inflate method builds the item
 * through DataBindingUtil.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;

public abstract class BarChartBinding3 extends ViewDataBinding {

    public static final int layoutId = 0;

    public BarChartBinding3(Object obj,
                            View root,
                            AppCompatTextView firstValueView,
                            AppCompatTextView secondValueView,
                            AppCompatTextView thirdValueView
    ) {
        // layoutId is 0, so the base ViewDataBinding tracks no observable local fields.
        super(obj, root, layoutId);
        this.firstValueView = firstValueView;
        this.secondValueView = secondValueView;
        this.thirdValueView = thirdValueView;
    }

    @NonNull
    public final AppCompatTextView firstValueView;

    @NonNull
    public final AppCompatTextView  secondValueView;

    @NonNull
    public final AppCompatTextView  thirdValueView;

    /**
     * Abstract, so every concrete subclass decides how each flag is stored and applied.
     */
    public abstract void setDislikesVisible(@Nullable Boolean dislikesVisible);

    public abstract void setPraisesVisible(@Nullable Boolean praisesVisible);

    public abstract void setCommentsVisible(@Nullable Boolean commentsVisible);

    @Nullable
    public Boolean dislikesVisible;

    @Nullable
    public Boolean praisesVisible;

    @Nullable
    public Boolean commentsVisible;

    @Nullable
    public BarChartUIModel chartModel;

    /** Kotlin reads the flags as isDislikesVisible/isPraisesVisible/isCommentsVisible; null reads false. */
    public Boolean isDislikesVisible() {
        return dislikesVisible != null && dislikesVisible;
    }

    public Boolean isPraisesVisible() {
        // Only Boolean.TRUE yields true. The null check runs first, so unboxing never throws.
        return praisesVisible != null && praisesVisible;
    }

    public Boolean isCommentsVisible() {
        return commentsVisible != null && commentsVisible;
    }

    /** Inflates item_daily_barchart, whose tag makes the mapper build a BarChartBinding4. */
    public static BarChartBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The class of the returned binding comes from the inflated layout. The generic result is
        // only narrowed to BarChartBinding3 by this return.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.lorvonix.R.layout.item_daily_barchart, parent, attachToParent);
    }
}
