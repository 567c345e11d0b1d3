/*
 * Binds a terms-of-use view model to an included toolbar. On each pass the title is taken from a
 * string resource through the model's context, wrapped as an observable string, registered in
 * local slot 0 and read. Changes to that observable then set bit 1 and trigger another pass.
 * invalidateAll sets bit 4, which also sets the toolbar level, and the lifecycle owner,
 * invalidation and pending checks are forwarded to the toolbar binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.R;

import common.TextFormatter;
import com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel;

public final class ToolbarFormBinding extends ButtonCheckBoxBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray viewIds;
    // dirty bits: 1 title observable, 2 viewModel, 4 full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final AppToolbarBinding toolbar;

    static {
        final String[] strArr = {"layout_app_toolbar"};
        final int[] iArr = {1};
        final int[] iArr2 = {R.layout.layout_app_toolbar};
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(7);
        INCLUDES = iVar;
        // The root at index 0 of the 7 tagged views includes the toolbar layout, whose binding is
        // stored at index 1. The ids below fill slots 2 to 6.
        iVar.setIncludes(0, strArr, iArr, iArr2);
        final SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.button_terms_of_use_agree, 2);
        sparseIntArray.put(R.id.checkbox_terms_of_use_agree, 3);
        sparseIntArray.put(R.id.label_terms_of_use_agree, 4);
        sparseIntArray.put(R.id.label_terms_of_use_send, 5);
        sparseIntArray.put(R.id.label_terms_of_use_checkbox, 6);
    }

    public ToolbarFormBinding(final DataBindingComponent fVar, final View view) {
        this(fVar, view, mapBindings(fVar, view, 7, ToolbarFormBinding.INCLUDES, ToolbarFormBinding.viewIds));
    }

    private ToolbarFormBinding(final DataBindingComponent fVar, final View view, final Object[] objArr) {
        super(fVar, view, (AppCompatButton) objArr[6], (AppCompatCheckBox) objArr[4],
                (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[2]);
        this.toolbar = (AppToolbarBinding) objArr[1];
        this.setContainedBinding(this.toolbar);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final TermsOfUseViewModel viewModel = this.viewModel;
        String string = null;
        // Mask 0x7 matches any of the three bits. With a null model, the registration in slot 0 is
        // cleared and the title is set to null.
        if ((0x7L & dirtyFlags) != 0x0L) {
            ObservableField<String> s2;
            if (viewModel != null) {
                s2 = TextFormatter.toObservableString(viewModel.context.getString(2132018115));
            }
            else {
                s2 = null;
            }
            this.updateRegistration(0, s2);
            if (s2 != null) {
                string = s2.get();
            }
        }
        if ((0x7L & dirtyFlags) != 0x0L) {
            this.toolbar.setTitle(string);
        }
        // Only the full pass sets the toolbar level, so a title or model change alone leaves the
        // level unchanged.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.toolbar.setLevel(-1);
        }
        // The toolbar binding runs after its title and level have been set.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.toolbar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Only slot 0 with property id 0 marks bit 1. Any other id returns false and requests no
        // rebind.
        if (n != 0) {
            return false;
        }
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object viewModel) {
        // Only variable id 25 is accepted. Setting the model marks bit 2, which is inside mask
        // 0x7, so the title is rebuilt from the new model.
        if (25 == n) {
            this.viewModel = (TermsOfUseViewModel) viewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            return true;
        }
        return false;
    }
}
