/*
 * Binds an ExtendedFormState item to a card, three own text views and four inherited text views.
 * Setting the item, or a change in any of its seven observables, sets a bit in dirtyFlags and asks
 * for a rebind; executeBindings takes and clears the bits, then re-reads and rewrites only the
 * views whose masks match. Bits 0x1 to 0x40 belong to the observables in registration slots 0 to
 * 6, 0x80 to a new item and 0x100 to invalidateAll. Every update mask includes 0x180, so a new
 * item or a full invalidation refreshes everything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.form.ExtendedFormState;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;

public final class CardDetailBinding extends ActionTextsBinding {
    /**
     * Lists extra view ids with the array indexes 7 to 11 where mapBindings places those views.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100 before
     * the first pass.
     */
    public long dirtyFlags = -1L;
    public final CardView cardView;
    public final AppCompatTextView infoView;
    public final AppCompatTextView noteView;

    /**
     * Bit 0x80 is in every update mask, so the next pass re-reads all seven fields from this item
     * and moves each listener slot onto its observables; notifyPropertyChanged(25) reports the
     * variable change to this binding's own listeners.
     */
    @Override
    public final void setItem(final ExtendedFormState item) {
        this.item = item;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Only id 25 is handled, cast to ExtendedFormState, so a value of another type throws
     * ClassCastException; any other id returns false and leaves the flags alone.
     */
    @Override
    public final boolean setVariable(final int variableId, final Object variable) {
        if (25 == variableId) {
            setItem((ExtendedFormState) variable);
            return true;
        }
        return false;
    }

    /**
     * Runs for slot 0, the item's getFifthValue field: only fieldId 0 sets bit 0x1 and returns
     * true, and any other id schedules nothing.
     */
    public final boolean onChangeItemFooterText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 1, the getFourthValue field, with bit 0x2.
     */
    public final boolean onChangeItemInfoText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 2, the getSecondValue field, with bit 0x4.
     */
    public final boolean onChangeItemDescriptionText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 3, the getSixthValue field, with bit 0x8.
     */
    public final boolean onChangeItemNoteText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 4, the getThirdValue field, with bit 0x10.
     */
    public final boolean onChangeItemDetailText(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10;
                return true;
            }
        }
        return false;
    }

    /**
     * Same rule for slot 5, the ObservableBoolean from getValid, with bit 0x20, which drives the
     * card's visibility.
     */
    public final boolean onChangeItemVisible(final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20;
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs 0x100, which every update mask contains, so the next pass writes all
     * seven targets whatever was pending.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copies and clears under the lock, so a change that arrives while views are being written
        // sets a fresh bit and is bound on the following pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ExtendedFormState item = this.item;
        String footerText;
        String infoText;
        String detailText;
        String headerText;
        String noteText;
        String descriptionText;
        boolean visible;
        // 0x1FF covers all nine bits; if none is set, every value keeps its default and none of
        // the view writes below runs, because each of their masks falls inside 0x1FF.
        if ((0x1FFL & dirtyFlags) != 0x0L) {
            // Example: a change in the fifth-value field sets only 0x1, so 0x181 matches here and
            // at its write below, while masks such as 0x182 fail and the other views keep their
            // current text.
            if ((dirtyFlags & 0x181L) != 0x0L) {
                ObservableField footerTextField;
                if (item != null) {
                    footerTextField = item.getFifthValue();
                } else {
                    footerTextField = null;
                }
                // Re-points slot 0 to the current item's field; with a null item it receives null,
                // which drops the listener left on the previous item's field.
                this.updateRegistration(0, footerTextField);
                if (footerTextField != null) {
                    footerText = (String) footerTextField.get();
                } else {
                    footerText = null;
                }
            } else {
                footerText = null;
            }
            if ((dirtyFlags & 0x182L) != 0x0L) {
                ObservableField infoTextField;
                if (item != null) {
                    infoTextField = item.getFourthValue();
                } else {
                    infoTextField = null;
                }
                // Each later block repeats this pattern with its own slot, getter and bit, so a
                // field change rebinds only the view that shows it.
                this.updateRegistration(1, infoTextField);
                if (infoTextField != null) {
                    infoText = (String) infoTextField.get();
                } else {
                    infoText = null;
                }
            } else {
                infoText = null;
            }
            if ((dirtyFlags & 0x184L) != 0x0L) {
                ObservableField descriptionTextField;
                if (item != null) {
                    descriptionTextField = item.getSecondValue();
                } else {
                    descriptionTextField = null;
                }
                this.updateRegistration(2, descriptionTextField);
                if (descriptionTextField != null) {
                    descriptionText = (String) descriptionTextField.get();
                } else {
                    descriptionText = null;
                }
            } else {
                descriptionText = null;
            }
            if ((dirtyFlags & 0x188L) != 0x0L) {
                ObservableField noteTextField;
                if (item != null) {
                    noteTextField = item.getSixthValue();
                } else {
                    noteTextField = null;
                }
                this.updateRegistration(3, noteTextField);
                if (noteTextField != null) {
                    noteText = (String) noteTextField.get();
                } else {
                    noteText = null;
                }
            } else {
                noteText = null;
            }
            if ((dirtyFlags & 0x190L) != 0x0L) {
                ObservableField detailTextField;
                if (item != null) {
                    detailTextField = item.getThirdValue();
                } else {
                    detailTextField = null;
                }
                this.updateRegistration(4, detailTextField);
                if (detailTextField != null) {
                    detailText = (String) detailTextField.get();
                } else {
                    detailText = null;
                }
            } else {
                detailText = null;
            }
            if ((dirtyFlags & 0x1A0L) != 0x0L) {
                ObservableBoolean visibleField;
                if (item != null) {
                    visibleField = item.getValid();
                } else {
                    visibleField = null;
                }
                // A null item or null field leaves visible false, so the card is then given
                // setVisible(false).
                this.updateRegistration(5, visibleField);
                if (visibleField != null) {
                    visible = visibleField.get();
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }
            // The first-value field uses slot 6 and bit 0x40; its change is handled inline in
            // onFieldChange case 6 rather than through a helper.
            if ((dirtyFlags & 0x1C0L) != 0x0L) {
                ObservableField headerTextField;
                if (item != null) {
                    headerTextField = item.getFirstValue();
                } else {
                    headerTextField = null;
                }
                this.updateRegistration(6, headerTextField);
                if (headerTextField != null) {
                    headerText = (String) headerTextField.get();
                } else {
                    headerText = null;
                }
            } else {
                headerText = null;
            }
        } else {
            headerText = null;
            footerText = null;
            infoText = null;
            visible = false;
            descriptionText = null;
            noteText = null;
            detailText = null;
        }
        if ((0x1A0L & dirtyFlags) != 0x0L) {
            ViewBindingAdapters.setVisible(this.cardView, visible);
        }
        if ((dirtyFlags & 0x182L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoView, infoText);
        }
        if ((0x188L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteView, noteText);
        }
        // The fifth value goes to the inherited titleText view and, below, the third value goes to
        // subtitleText, as the masks 0x181 and 0x190 show.
        if ((dirtyFlags & 0x181L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, footerText);
        }
        if ((0x190L & dirtyFlags) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, detailText);
        }
        if ((dirtyFlags & 0x184L) != 0x0L) {
            final TextView textView = this.detailText;
            // Throws NullPointerException if the inherited detailText view is null; a non-null
            // second value is passed through TextFormatter.formatText first, and a null one clears
            // the text.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "textView");
            textView.setText((descriptionText != null) ? TextFormatter.formatText(descriptionText) : null);
        }
        if ((dirtyFlags & 0x1C0L) != 0x0L) {
            // The first value is written to the inherited valueText view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, headerText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True while any bit remains, including from construction, with 0x100 set, until the first
        // executeBindings.
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Routes each registration slot to its bit; the casts only check the object's type. Case 6
        // applies the same fieldId 0 rule inline with 0x40, and unknown slots return false.
        switch (localFieldId) {
            case 0: {
                final ObservableField field = (ObservableField) object;
                return onChangeItemFooterText(fieldId);
            }
            case 1: {
                final ObservableField field = (ObservableField) object;
                return onChangeItemInfoText(fieldId);
            }
            case 2: {
                final ObservableField field = (ObservableField) object;
                return onChangeItemDescriptionText(fieldId);
            }
            case 3: {
                final ObservableField field = (ObservableField) object;
                return onChangeItemNoteText(fieldId);
            }
            case 4: {
                final ObservableField field = (ObservableField) object;
                return onChangeItemDetailText(fieldId);
            }
            case 5: {
                final ObservableBoolean field = (ObservableBoolean) object;
                return onChangeItemVisible(fieldId);
            }
            case 6: {
                final ObservableField field = (ObservableField) object;
                boolean changed = false;
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x40L;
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

    static {
        viewsWithIds.put(2131362298, 7);
        viewsWithIds.put(2131362297, 8);
        viewsWithIds.put(2131362346, 9);
        viewsWithIds.put(2131362419, 10);
        viewsWithIds.put(2131362420, 11);
    }

    public CardDetailBinding(final DataBindingComponent bindingComponent, final View view) {
        // mapBindings walks the view tree into a 12-element array; indexes 7 to 11 are filled from
        // viewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewsWithIds));
    }

    private CardDetailBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // Indexes 5, 3, 2 and 1 go to the parent constructor as its four text views; the card and
        // the two text views held here come from indexes 0, 4 and 6.
        super(bindingComponent, view, (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        final Guideline endGuideline = (Guideline) bindings[8];
        final Guideline startGuideline = (Guideline) bindings[7];
        final AppCompatImageView iconView = (AppCompatImageView) bindings[9];
        final View firstDivider = (View) bindings[10];
        final View secondDivider = (View) bindings[11];
        (this.cardView = (CardView) bindings[0]).setTag(null);
        (this.infoView = (AppCompatTextView) bindings[4]).setTag(null);
        (this.noteView = (AppCompatTextView) bindings[6]).setTag(null);
        // The inherited text views have their tags cleared as well as this class's own.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        // Ties this binding to the root view.
        this.setRootTag(view);
        // Sets 0x100 and requests a rebind, so the first pass writes every view even before an
        // item is set: all texts null and the card set not visible.
        this.invalidateAll();
    }
}
