/*
 * Binds a bar chart model and two Boolean flags to a chart view and a title. Setters store a
 * value, OR a bit into dirtyFlags and request a rebind. executeBindings then takes and clears the
 * mask under the lock and updates only the views whose bits are set, with bit 8 (set by
 * invalidateAll) refreshing everything. The model supplies the chart's value and label and the
 * title. One flag drives the chart animation, and the other drives the bar background, label
 * visibility and title style.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.daltarix.android.library.widget.chart.LabelBarChart;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;
import androidx.core.content.ContextCompat;

public final class BarChartBinding2 extends BarChartBinding {

    // dirty bits: 1 chartData, 2 showEmpty, 4 showProgress, 8 full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final LabelBarChart chart;

    public BarChartBinding2(final DataBindingComponent fVar, final View view) {
        // mapBindings collects the three tagged views of the inflated layout into an array: index
        // 0 is the root, 1 the chart and 2 the title.
        this(fVar, view, mapBindings(fVar, view, 3, null, null));
    }

    private BarChartBinding2(final DataBindingComponent fVar, final View view, final Object[] objArr) {
        super(fVar, view, (AppCompatTextView) objArr[2]);
        ((ConstraintLayout) objArr[0]).setTag(null);
        final LabelBarChart chart = (LabelBarChart) objArr[1];
        (this.chart = chart).setTag(null);
        // Tags are cleared once the views are mapped. setRootTag ties the root view to this
        // binding, and invalidateAll schedules the first full pass.
        this.titleView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long n;

        int n2;
        String totalAmountText;
        String title;

        final Boolean showEmpty;
        final Boolean showProgress;

        boolean unbox;
        boolean showProgress2 = false;
        int textColor;
        int textAppearance;
        Drawable drawable = null;
        // The mask is copied and zeroed inside the lock, so a setter running at the same time adds
        // its bit to the fresh mask for the next pass instead of having it lost.
        synchronized (this) {
            n = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final BarChartUIModel chartData = this.chartData;
        showEmpty = this.showEmpty;
        showProgress = this.showProgress;

        // Mask 0x9 is the model bit 1 plus the full-rebind bit 8. With no model the chart gets
        // value 0 and null texts. Example: after only setVariable(8, model) the mask is 1, so this
        // branch and the last update block run while both flag branches are skipped.
        if (((n & 0x9L) != 0x0L) && chartData != null) {
            n2 = chartData.getPercent();
            totalAmountText = chartData.getTotalAmountText();
            title = chartData.getTitle();
        }
        else {
            title = null;
            totalAmountText = null;
            n2 = 0;
        }
        if ((n & 0xAL) != 0x0L) {
            // safeUnbox turns a null Boolean into false.
            unbox = safeUnbox(showEmpty);
        }
        else {
            unbox = false;
        }
        // Mask 0xC is bit 4 plus bit 8. The drawable, text appearance and title colour each pick
        // one of two resources from the same flag, so the four view updates below stay consistent
        // with each other.
        if ((n & 0xCL) != 0x0L) {
            showProgress2 = safeUnbox(showProgress);
            long dirtyFlags;
            if (showProgress2) {
                dirtyFlags = (n | 0x2A0L);
            }
            else {
                dirtyFlags = (n | 0x150L);
            }
            n = dirtyFlags;
            if (showProgress2) {
                drawable = ContextCompat.getDrawable(this.chart.getContext(), 2131230859);
            }
            else {
                drawable = ContextCompat.getDrawable(this.chart.getContext(), 2131230862);
            }
            if (showProgress2) {
                textAppearance = 2132083020;
            }
            else {
                textAppearance = 2132083036;
            }
            if (showProgress2) {
                textColor = getColorFromResource(this.titleView, 2131099988);
            }
            else {
                textColor = getColorFromResource(this.titleView, 2131099991);
            }
        }
        else {
            textAppearance = 0;
            textColor = 0;
        }
        if ((n & 0xAL) != 0x0L) {
            this.chart.setAnimate(unbox);
        }
        // labelVisible is assigned as a plain field, and updateLabel is then called to apply it to
        // the chart.
        if ((n & 0xCL) != 0x0L) {
            this.chart.setBarBackground(drawable);
            final LabelBarChart chart = this.chart;
            chart.labelVisible = showProgress2;
            chart.updateLabel();
            ViewBindingAdapters.setTextAppearanceCompat(this.titleView, textAppearance);
            this.titleView.setTextColor(textColor);
        }
        if ((n & 0x9L) != 0x0L) {
            this.chart.setValue(n2);
            this.chart.setLabel(totalAmountText);
            TextBindingAdapters.setText(this.titleView, title);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object chartData) {
        if (8 == n) {
            this.chartData = (BarChartUIModel) chartData;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(8);
            super.requestRebind();
        }
        else if (3 == n) {
            this.setShowProgress((Boolean) chartData);
        }
        else {
            if (14 != n) {
                return false;
            }
            this.setShowEmpty((Boolean) chartData);
        }
        return true;
    }

    @Override
    public final void setShowEmpty(@Nullable final Boolean showProgress) {
        this.showProgress = showProgress;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void setShowProgress(@Nullable final Boolean showEmpty) {
        this.showEmpty = showEmpty;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();
    }
}
