/*
 * Binds a progress card to a FormState: four observable texts, three observable ints and a
 * visibility boolean drive a card, several text views and an animated progress bar. Each observed
 * field is registered in its own local slot from 0 to 7, and a change in slot n sets bit 1 << n in
 * mDirtyFlags; setting the model sets 0x100 and invalidateAll sets 0x200. executeBindings takes
 * and clears the bits, then re-reads and re-registers only the groups whose mask matches before
 * writing just those views. onFieldChange routes each slot to a small handler that sets the
 * matching bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.daltarix.android.library.widget.progress.AnimatedProgressBar;

import adapters.TextBindingAdapters;
import app.extensions.ViewBindingAdapters;
import app.form.FormState;

public final class ProgressCardBinding
extends ProgressInfoBinding {
    /**
     * Maps the ids of views without binding expressions to binding slots 8 to 12, so mapBindings
     * fills those array entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x80 track slots 0 to 7, 0x100 the model and 0x200 a full rebind; the value is
     * -1 until the constructor's invalidateAll sets 0x200.
     */
    public long mDirtyFlags = -1L;
    public final CardView mboundView0;
    public final AppCompatTextView mboundView1;
    public final AppCompatTextView mboundView4;
    public final AppCompatTextView mboundView7;

    static {
        sViewsWithIds.put(2131362298, 8);
        sViewsWithIds.put(2131362297, 9);
        sViewsWithIds.put(2131362346, 10);
        sViewsWithIds.put(2131362419, 11);
        sViewsWithIds.put(2131362420, 12);
    }

    public ProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, final Object[] bindings) {
        // The superclass receives the progress bar and three text views taken from slots 3, 6, 2
        // and 4.
        super(bindingComponent, root, (AnimatedProgressBar) bindings[3], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        Guideline guideline = (Guideline) bindings[9];
        Guideline guideline2 = (Guideline) bindings[8];
        AppCompatImageView appCompatImageView = (AppCompatImageView) bindings[10];
        View view3 = (View) bindings[11];
        View view4 = (View) bindings[12];
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[5];
        this.mboundView4.setTag(null);
        this.mboundView7 = (AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.progressBar.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.captionText.setTag(null);
        this.setRootTag(root);
        // A full rebind is marked, so the first pass writes every view.
        this.invalidateAll();
    }

    @Override
    public final void setProgressViewModel(FormState formState) {
        this.progressViewModel = formState;
        synchronized (this) {
            // Bit 0x100 is part of every group mask in executeBindings, so a new model refreshes
            // all views and re-registers all eight fields.
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Handles slot 3, which executeBindings registers for the detail text from getThirdValue;
     * fieldId 0 means the whole value changed, and other ids are ignored.
     */
    public final boolean onChangeProgressViewModelTripCount(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 0, the label from getFirstValue, which feeds subtitleText.
     */
    public final boolean onChangeProgressViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        boolean visible = false;
        long dirtyFlags;
        synchronized (this) {
            // The bits are read and cleared under the lock, so a change arriving during this pass
            // schedules a new one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FormState state = this.progressViewModel;
        String title = null;
        String label;
        String subtitle;
        int max;
        int progress;
        String detail;
        String countString;
        String rangeString;
        // 0x3ff covers every bit; when none is set, all values stay null or zero and no view is
        // touched.
        if ((0x3ffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x301L) != 0L) {
                ObservableField labelField;
                if (state != null) {
                    labelField = state.getFirstValue();
                } else {
                    labelField = null;
                }
                // Registering in slot 0 ties later changes of this field to bit 0x1; a null field
                // clears the slot.
                this.updateRegistration(0, labelField);
                if (labelField != null) {
                    label = (String) labelField.get();
                } else {
                    label = null;
                }
            } else {
                label = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                ObservableField subtitleField;
                if (state != null) {
                    subtitleField = state.getSecondValue();
                } else {
                    subtitleField = null;
                }
                this.updateRegistration(1, subtitleField);
                if (subtitleField != null) {
                    subtitle = (String) subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
            // Max and progress share one group because the caption is formatted from both.
            // Example: a progress change sets 0x20, and 0x20 & 0x324 re-reads both ints and
            // re-formats the caption; 0x20 & 0x320 then updates the bar's progress, while 0x20 &
            // 0x304 is zero, so setMax is skipped.
            if ((dirtyFlags & 0x324L) != 0L) {
                ObservableInt maxField;
                ObservableInt progressField;
                if (state != null) {
                    maxField = state.getFirstFlag();
                    progressField = state.getThirdFlag();
                } else {
                    maxField = null;
                    progressField = null;
                }
                this.updateRegistration(2, maxField);
                this.updateRegistration(5, progressField);
                if (maxField != null) {
                    max = maxField.get();
                } else {
                    max = 0;
                }
                if (progressField != null) {
                    progress = progressField.get();
                } else {
                    progress = 0;
                }
                // The caption string takes progress, then max, as its two format arguments; with
                // no model both are 0.
                rangeString = this.captionText.getResources().getString(2132017872, progress, max);
            } else {
                rangeString = null;
                max = 0;
                progress = 0;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                ObservableField detailField;
                if (state != null) {
                    detailField = state.getThirdValue();
                } else {
                    detailField = null;
                }
                this.updateRegistration(3, detailField);
                if (detailField != null) {
                    detail = (String) detailField.get();
                } else {
                    detail = null;
                }
            } else {
                detail = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                ObservableInt countField;
                if (state != null) {
                    countField = state.getSecondFlag();
                } else {
                    countField = null;
                }
                this.updateRegistration(4, countField);
                // A missing count field formats as 0, so the title still receives text.
                int count = countField != null ? countField.get() : 0;
                countString = this.titleText.getResources().getString(2132017871, count);
            } else {
                countString = null;
            }
            if ((dirtyFlags & 0x340L) != 0L) {
                ObservableBoolean visibleField;
                if (state != null) {
                    visibleField = state.getValid();
                } else {
                    visibleField = null;
                }
                this.updateRegistration(6, visibleField);
                if (visibleField != null) {
                    // visible stays false when there is no model or no field, which is passed on
                    // to hide the card.
                    visible = visibleField.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                ObservableField titleField;
                if (state != null) {
                    titleField = state.getFourthValue();
                } else {
                    titleField = null;
                }
                this.updateRegistration(7, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                }
            }
        } else {
            title = null;
            countString = null;
            rangeString = null;
            label = null;
            subtitle = null;
            detail = null;
            max = 0;
            progress = 0;
        }
        // Views are written only for the groups whose bits were set, using the same masks as the
        // reads above.
        if ((0x340L & dirtyFlags) != 0L) {
            ViewBindingAdapters.setVisible(this.mboundView0, visible);
        }
        if ((0x380L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.mboundView1, title);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextBindingAdapters.setText(this.mboundView4, subtitle);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextBindingAdapters.setText(this.mboundView7, detail);
        }
        if ((0x304L & dirtyFlags) != 0L) {
            this.progressBar.setMax(max);
        }
        if ((0x320L & dirtyFlags) != 0L) {
            this.progressBar.setProgress(progress);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            TextBindingAdapters.setText(this.subtitleText, label);
        }
        if ((0x310L & dirtyFlags) != 0L) {
            TextBindingAdapters.setText(this.titleText, countString);
        }
        if ((dirtyFlags & 0x324L) != 0L) {
            TextBindingAdapters.setText(this.captionText, rangeString);
        }
    }

    /**
     * Handles slot 4, the count int formatted into titleText.
     */
    public final boolean onChangeProgressViewModelValue(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the max int that sets the bar's range and feeds the caption.
     */
    public final boolean onChangeProgressViewModelTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 1, the subtitle from getSecondValue.
     */
    public final boolean onChangeProgressViewModelTime(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        // Only this binding's own bits count, since the card has no included bindings.
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles slot 5, the progress int for the bar and caption.
     */
    public final boolean onChangeProgressViewModelWithRange(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        // 0x200 marks a full rebind of every expression
        synchronized (this) {
            // Assigning replaces any pending bits, but 0x200 alone selects every group, so nothing
            // is lost.
            this.mDirtyFlags = 512L;
        }
        this.requestRebind();
    }

    /**
     * Handles slot 6, the boolean that drives the card's visibility.
     */
    public final boolean onChangeViewModelTermsVisibility(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Each case casts to the type registered in that slot and delegates to the handler that
        // sets bit 1 << slot; slot 7, the title text from getFourthValue, is handled inline with
        // 0x80.
        switch (localFieldId) {
            case 0: {
                ObservableField field = (ObservableField) object;
                return this.onChangeProgressViewModelName(fieldId);
            }
            case 1: {
                ObservableField field = (ObservableField) object;
                return this.onChangeProgressViewModelTime(fieldId);
            }
            case 2: {
                ObservableInt field = (ObservableInt) object;
                return this.onChangeProgressViewModelTotal(fieldId);
            }
            case 3: {
                ObservableField field = (ObservableField) object;
                return this.onChangeProgressViewModelTripCount(fieldId);
            }
            case 4: {
                ObservableInt field = (ObservableInt) object;
                return this.onChangeProgressViewModelValue(fieldId);
            }
            case 5: {
                ObservableInt field = (ObservableInt) object;
                return this.onChangeProgressViewModelWithRange(fieldId);
            }
            case 6: {
                ObservableBoolean field = (ObservableBoolean) object;
                return this.onChangeViewModelTermsVisibility(fieldId);
            }
            case 7: {
                ObservableField field = (ObservableField) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 0x80L;
                        changed = true;
                    }
                }
                return changed;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object object) {
        boolean handled;
        // Only variable id 25 is handled, through setProgressViewModel; other ids return false.
        if (25 == variableId) {
            this.setProgressViewModel((FormState) object);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
