/*
 * Binds a BarChartUIModel and three Boolean flags onto a LabelBarChart and three value text views.
 * Each setter stores its value, ORs a bit into mDirtyFlags under the object lock, notifies the
 * property and requests a rebind. executeBindings later takes and clears that mask and touches
 * only the views whose bits are set. Bit 1 is the chart model, 2 is raised by setDislikesVisible,
 * 4 by setPraisesVisible, 8 by setCommentsVisible and 16 by invalidateAll. Every mask tested on
 * the stored flags includes 16, so a full refresh updates everything; bits from 32 upward are only
 * set inside executeBindings.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.chart.LabelBarChart;
import com.lorvonix.domain.model.uimodel.BarChartUIModel;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;
import androidx.core.content.ContextCompat;

public final class BarChartBinding4 extends BarChartBinding3 {
    // Bits of the bindings that still have to be re-evaluated
    public long mDirtyFlags = -1;
    public final LabelBarChart mBarChart;

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // No observable objects are registered, so field-change callbacks never mark anything
        // dirty.
        return false;
    }

    public BarChartBinding4(DataBindingComponent fVar, View view) {
        // mapBindings collects five views with no included layouts and no extra ID lookups; slot 0
        // is the root ConstraintLayout, slot 1 the chart and slots 2 to 4 the text views.
        this(fVar, view, mapBindings(fVar, view, 5, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private BarChartBinding4(DataBindingComponent fVar, View view, Object[] bindings) {
        // Slots 4, 3 and 2 are passed to the superclass constructor in that order.
        super(fVar, view, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        LabelBarChart labelBarChart = (LabelBarChart) bindings[1];
        this.mBarChart = labelBarChart;
        // The chart and each value view have their layout tag cleared once mapBindings has found
        // them.
        labelBarChart.setTag((Object) null);
        this.firstValueView.setTag((Object) null);
        this.secondValueView.setTag((Object) null);
        this.thirdValueView.setTag((Object) null);
        // Tags the root view with this binding so the binding can be retrieved from it.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, which 16 already covers.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including the initial -1, means a binding pass is still owed.
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Variable IDs 8, 3, 9 and 14 are accepted; the model is stored inline while the three
        // Booleans go through their setters, and a value of the wrong type fails at the cast.
        if (8 == i) {
            this.chartModel = (BarChartUIModel) obj;
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            notifyPropertyChanged(8);
            super.requestRebind();
        } else if (3 == i) {
            setDislikesVisible((Boolean) obj);
        } else if (9 == i) {
            setPraisesVisible((Boolean) obj);
        } else if (14 != i) {
            return false;
        } else {
            setCommentsVisible((Boolean) obj);
        }
        return true;
    }

    @Override
    public final void setDislikesVisible(Boolean bool) {
        // Stores into praisesVisible under bit 2, which executeBindings reads for the chart's
        // animation flag.
        this.praisesVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public final void setPraisesVisible(Boolean bool) {
        // Stores into commentsVisible under bit 4, the field that picks between the bar background
        // drawables.
        this.commentsVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void setCommentsVisible(Boolean bool) {
        // Stores into dislikesVisible under bit 8, the field that drives label visibility, text
        // colours, text appearance and which drawable branch is taken.
        this.dislikesVisible = bool;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        int i2;
        long j;
        int i3;
        String str;
        int i4;
        AppCompatTextView appCompatTextView;
        int i5;
        int i6;
        AppCompatTextView appCompatTextView2;
        boolean z2;
        int i7;
        AppCompatTextView appCompatTextView3;
        Drawable drawable;
        Drawable drawable2;
        String str2;
        boolean z3;
        String str3;
        String str4;
        synchronized (this) {
            // The mask is taken and cleared under the lock, so a setter running during this pass
            // sets a fresh bit for the next pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BarChartUIModel barChartUIModel = this.chartModel;
        Boolean bool = this.praisesVisible;
        Boolean bool2 = this.commentsVisible;
        Boolean bool3 = this.dislikesVisible;
        boolean z4 = false;
        // A null model yields percent 0 and null texts; the first value view is made visible only
        // when the subtext is non-null, so a model without a subtext hides it.
        if ((j & 17) != 0) {
            if (barChartUIModel != null) {
                i2 = barChartUIModel.getPercent();
                str = barChartUIModel.getTitle();
                str2 = barChartUIModel.getText();
                str3 = barChartUIModel.getTotalAmountText();
                str4 = barChartUIModel.getSubtext();
            } else {
                str4 = null;
                str3 = null;
                str = null;
                str2 = null;
                i2 = 0;
            }
            if (str4 != null) {
                z3 = true;
            } else {
                z3 = false;
            }
        } else {
            str4 = null;
            str3 = null;
            str = null;
            str2 = null;
            i2 = 0;
            z3 = false;
        }
        if ((j & 18) != 0) {
            z4 = safeUnbox(bool);
        }
        // safeUnbox treats a null Boolean as false. Bit 1024 records dislikesVisible as true and
        // 512 as false, and these derived bits steer the drawable choice further down.
        if ((28 & j) != 0) {
            boolean safeUnbox = safeUnbox(bool3);
            if ((j & 24) != 0) {
                if (safeUnbox) {
                    j |= 332032;
                } else {
                    j |= 166016;
                }
            }
            if ((j & 28) != 0) {
                if (safeUnbox) {
                    j |= 1024;
                } else {
                    j |= 512;
                }
            }
            // All three text colours and the shared text appearance switch together on the same
            // flag, each colour resolved through its own view.
            if ((j & 24) != 0) {
                if (safeUnbox) {
                    appCompatTextView = this.firstValueView;
                    i6 = 2131099988;
                } else {
                    appCompatTextView = this.firstValueView;
                    i6 = 2131099991;
                }
                i3 = getColorFromResource(appCompatTextView, i6);
                if (safeUnbox) {
                    appCompatTextView3 = this.thirdValueView;
                    i6 = 2131099988;
                } else {
                    appCompatTextView3 = this.thirdValueView;
                    i6 = 2131099991;
                }
                i7 = getColorFromResource(appCompatTextView3, i6);
                if (safeUnbox) {
                    i5 = 2132083048;
                } else {
                    i5 = 2132083036;
                }
                if (safeUnbox) {
                    appCompatTextView2 = this.secondValueView;
                    i6 = 2131099988;
                } else {
                    appCompatTextView2 = this.secondValueView;
                    i6 = 2131099991;
                }
                i4 = getColorFromResource(appCompatTextView2, i6);
            } else {
                i7 = 0;
                i3 = 0;
                i5 = 0;
                i4 = 0;
            }
            z2 = safeUnbox;
        } else {
            i7 = 0;
            i3 = 0;
            z2 = false;
            i5 = 0;
            i4 = 0;
        }
        // Runs only when 512 or 1024 was derived above; only the branch matching dislikesVisible
        // loads a drawable, and commentsVisible then picks between that branch's two resources,
        // giving four possible backgrounds.
        if ((j & 1536) != 0) {
            boolean safeUnbox2 = safeUnbox(bool2);
            if ((j & 512) != 0) {
                if (safeUnbox2) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            if ((j & 1024) != 0) {
                if (safeUnbox2) {
                    j |= 16384;
                } else {
                    j |= 8192;
                }
            }
            if ((j & 512) != 0) {
                Context context;
                int drawableId;
                if (safeUnbox2) {
                    context = this.mBarChart.getContext();
                    drawableId = 2131230861;
                } else {
                    context = this.mBarChart.getContext();
                    drawableId = 2131230862;
                }
                drawable2 = ContextCompat.getDrawable(context, drawableId);
            } else {
                drawable2 = null;
            }
            if ((j & 1024) != 0) {
                Context context;
                int drawableId;
                if (safeUnbox2) {
                    context = this.mBarChart.getContext();
                    drawableId = 2131230860;
                } else {
                    context = this.mBarChart.getContext();
                    drawableId = 2131230859;
                }
                drawable = ContextCompat.getDrawable(context, drawableId);
            } else {
                drawable = null;
            }
        } else {
            drawable = null;
            drawable2 = null;
        }
        // Example: with dislikesVisible false, bit 512 is set, drawable stays null and drawable2
        // from the 512 branch is applied; with it true the 1024-branch drawable is kept.
        if ((j & 28) != 0) {
            if (!z2) {
                drawable = drawable2;
            }
        } else {
            drawable = null;
        }
        if ((j & 18) != 0) {
            this.mBarChart.setAnimate(z4);
        }
        if ((28 & j) != 0) {
            this.mBarChart.setBarBackground(drawable);
        }
        if ((17 & j) != 0) {
            // Percent, label and the three texts are pushed together whenever bit 1 or 16 is
            // pending.
            this.mBarChart.setValue(i2);
            this.mBarChart.setLabel(str3);
            ViewBindingAdapters.setVisible(this.firstValueView, z3);
            TextBindingAdapters.setText(this.firstValueView, str4);
            TextBindingAdapters.setText(this.secondValueView, str2);
            TextBindingAdapters.setText(this.thirdValueView, str);
        }
        if ((24 & j) != 0) {
            LabelBarChart labelBarChart = this.mBarChart;
            // labelVisible is a plain field on the chart, and updateLabel is called right after it
            // to apply the change.
            labelBarChart.labelVisible = z2;
            labelBarChart.updateLabel();
            ViewBindingAdapters.setTextAppearanceCompat(this.firstValueView, i5);
            this.firstValueView.setTextColor(i3);
            ViewBindingAdapters.setTextAppearanceCompat(this.secondValueView, i5);
            this.secondValueView.setTextColor(i4);
            this.thirdValueView.setTextColor(i7);
        }
    }
}
