/*
 * Binds a text view model to an input field inside a screen that includes a separate
 * animated-label layout. Text flows both ways: executeBindings copies the model's text into the
 * field, and an inverse listener copies edits back into the model. The model is observed in local
 * slot 0 and the included binding in slot 1. Their change callbacks set dirty bits, and the next
 * executeBindings pass applies them and then runs the included binding. Lifecycle owner,
 * invalidation and pending-binding checks are all forwarded to the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.R;

import adapters.TextBindingAdapters;
import app.endtrip.TextObservable;
import kotlin.jvm.internal.Intrinsics;

public final class CommissionFormBinding extends ScreenLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray viewIds;
    public final InverseBindingListener inputCommissionandroidTextAttrChanged;
    // dirty bits: 1 viewModel, 2 included layout, 4 viewModel text, 8 full rebind
    public long dirtyFlags = -1L;

    static {
        final String[] strArr = {"item_soft_pos_commission"};
        final int[] iArr = {3};
        final int[] iArr2 = {R.layout.item_soft_pos_commission};
        // The layout has 23 tagged views. The view at index 1 contains one included layout, whose
        // binding is stored at index 3.
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(23);
        INCLUDES = iVar;
        iVar.setIncludes(1, strArr, iArr, iArr2);
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIds = sparseIntArray).put(R.id.tool_bar, 4);
        // These ids, with the tool bar id above, map views without binding expressions to slots 4
        // to 22 of the view array.
        sparseIntArray.put(R.id.layout_commission_agree, 5);
        sparseIntArray.put(R.id.label_commission_title, 6);
        sparseIntArray.put(R.id.label_commission_subtitle, 7);
        sparseIntArray.put(R.id.commission_container, 8);
        sparseIntArray.put(R.id.commission_label, 9);
        sparseIntArray.put(R.id.commission_guide_title, 10);
        sparseIntArray.put(R.id.layout_commission_amount_edit, 11);
        sparseIntArray.put(R.id.label_commission_value, 12);
        sparseIntArray.put(R.id.label_commission_currency, 13);
        sparseIntArray.put(R.id.layout_input_value_container, 14);
        sparseIntArray.put(R.id.input_error_label, 15);
        sparseIntArray.put(R.id.label_commission_amount, 16);
        sparseIntArray.put(R.id.label_commission_amount_currency, 17);
        sparseIntArray.put(R.id.label_commission_info, 18);
        sparseIntArray.put(R.id.button_commission_agree, 19);
        sparseIntArray.put(R.id.label_commission_revert_info, 20);
        sparseIntArray.put(R.id.container_commission_messages, 21);
        sparseIntArray.put(R.id.button_commission_reject, 22);
    }

    public CommissionFormBinding(final DataBindingComponent fVar, final View view) {
        this(fVar, view, mapBindings(fVar, view, 23, CommissionFormBinding.INCLUDES, CommissionFormBinding.viewIds));
    }

    private CommissionFormBinding(final DataBindingComponent fVar, final View view, final Object[] objArr) {
        super(fVar, view, (ConstraintLayout) objArr[16], (AppCompatButton) objArr[22], (LinearLayout) objArr[18],
                (AnimatedLabelBinding) objArr[3], (AppCompatEditText) objArr[2], (ConstraintLayout) objArr[5],
                (LinearLayout) objArr[15], (CoordinatorLayout) objArr[0], (ConstraintLayout) objArr[8],
                (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[21],
                (ConstraintLayout) objArr[11], (AppCompatTextView) objArr[13]);
        // Runs when the field's text changes. It reads the current text and, only if a model is
        // set and the text differs from the model's, stores it and calls notifyChange. The
        // equality check keeps the rebind that follows from writing the same text back and firing
        // this listener again. checkNotNullParameter throws if the field reports null text.
        this.inputCommissionandroidTextAttrChanged = new InverseBindingListener() {
            @Override
            public final void onChange() {
                final String text = TextBindingAdapters.getText(CommissionFormBinding.this.inputField);
                final TextObservable viewModel = CommissionFormBinding.this.viewModel;
                if (viewModel != null) {
                    Intrinsics.checkNotNullParameter(text, "value");
                    if (!text.equals(viewModel.getText())) {
                        viewModel.setText(text);
                        viewModel.notifyChange();
                    }
                }
            }
        };
        this.setContainedBinding(this.toolbarBinding);
        this.inputField.setTag(null);
        ((LinearLayout) objArr[1]).setTag(null);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Property id 0 from the included binding marks bit 2. No view update here tests bit 2, but
     * the non-zero mask still counts as pending.
     */
    private boolean onChangeToolbarBinding(final AnimatedLabelBinding animatedLabelBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Property id 0 (the whole model changed) marks bit 1, and id 19 marks bit 4. Both make
     * executeBindings re-read the model's text. Other ids are ignored and return false.
     */
    public final boolean onChangeViewModel(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 19) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TextObservable viewModel = this.viewModel;
        String text;
        // Mask 0xD is bits 1, 4 and 8. Example: a change to property 19 gives mask 4, so the text
        // is read and written to the field while the subtitle and watcher setup are skipped.
        if ((0xDL & dirtyFlags) != 0x0L && viewModel != null) {
            text = viewModel.getText();
        } else {
            text = null;
        }
        // Only the full pass sets the included subtitle from a resource and installs the inverse
        // text watcher, so both are set up once per invalidation.
        if ((dirtyFlags & 0x8L) != 0x0L) {
            this.toolbarBinding.setSubtitleText(this.getRoot().getResources().getString(2132018059));
            TextBindingAdapters.setTextWatcher(this.inputField, null, this.inputCommissionandroidTextAttrChanged);
        }
        if ((0xDL & dirtyFlags) != 0x0L) {
            TextBindingAdapters.setText(this.inputField, text);
        }
        // The included binding is executed after this one's own views, so it sees the subtitle set
        // above.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }


    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // Invalidating the included binding too makes a full pass redraw both layouts.
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Local field 0 is the model and 1 the included binding. Other ids report no change.
        if (n != 0) {
            if (n == 1) {
                return this.onChangeToolbarBinding((AnimatedLabelBinding) o, n2);
            }
            return false;
        }
        return this.onChangeViewModel(n2);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(@Nullable final TextObservable viewModel) {
        // Registering the new model in slot 0 moves the change listener off the previous model, so
        // the new model's property changes reach onFieldChange.
        this.updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final boolean setVariable(final int n, final Object viewModel) {
        // Only variable id 20 is accepted. A value of another type fails the cast.
        if (20 == n) {
            this.setViewModel((TextObservable) viewModel);
            return true;
        }
        return false;
    }
}
