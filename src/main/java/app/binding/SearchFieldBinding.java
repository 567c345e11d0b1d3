/*
 * Binds an onboarding view model's form field to a text input, its error text and an included
 * toolbar. The form field is observed in local slot 0 and re-registered on every binding pass, so
 * swapping the view model or its field moves the listener. Property changes on the field set
 * separate bits, so the value and the error are refreshed independently. Edits flow back through
 * valueWatcher into the field's value. The included toolbar gets the back callback, the lifecycle
 * owner, invalidation and a final executeBindingsOn call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.daltarix.android.library.widget.textfield.BackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvonix.R;
import com.lorvonix.widget.textview.SpannableTextView;

import adapters.TextBindingAdapters;
import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import ui.input.FormField;
import ui.input.ResourceBackedField;
import app.onboarding.ApplyOnboardingViewModel;
import app.onboarding.RetryCallback;

public final class SearchFieldBinding extends SpannableFieldBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray viewIds;
    /**
     * Called on each edit of the input. The current text is written to the view model's form
     * field, and nothing happens when the model or its field is null.
     */
    public final InverseBindingListener valueWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            final String text = TextBindingAdapters.getText(SearchFieldBinding.this.inputEdit);
            final ApplyOnboardingViewModel viewModel = SearchFieldBinding.this.viewModel;
            if (viewModel != null) {
                final FormField stateObservable = viewModel.getStateObservable();
                if (stateObservable != null) {
                    stateObservable.setValue(text);
                }
            }
        }
    };
    // dirty bits: 1 state field, 2 viewModel, 4 error message, 8 value, 16 full rebind
    public long dirtyFlags = -1L;
    @NonNull
    public final AppToolbarBinding toolbar;

    static {
        final String[] strArr = {"layout_app_toolbar"};
        final int[] iArr = {4};
        final int[] iArr2 = {R.layout.layout_app_toolbar};
        ViewDataBinding.IncludedLayouts iVar = new ViewDataBinding.IncludedLayouts(9);
        INCLUDES = iVar;
        // The layout has 9 tagged views. The root at index 0 includes the toolbar layout, whose
        // binding is stored at index 4.
        iVar.setIncludes(0, strArr, iArr, iArr2);
        final SparseIntArray sparseIntArray = new SparseIntArray();
        (viewIds = sparseIntArray).put(R.id.action_confirm_page, 5);
        // The remaining ids map plain views to slots 5 to 8.
        sparseIntArray.put(R.id.button_confirm_page, 6);
        sparseIntArray.put(R.id.container_confirm_page, 7);
        sparseIntArray.put(R.id.label_confirm_page_warning, 8);
    }

    public SearchFieldBinding(final DataBindingComponent fVar, final View view) {
        this(fVar, view, mapBindings(fVar, view, 9, SearchFieldBinding.INCLUDES, SearchFieldBinding.viewIds));
    }

    private SearchFieldBinding(final DataBindingComponent fVar, final View view, final Object[] objArr) {
        super(fVar, view, (SpannableTextView) objArr[1],
                (TextInputEditText) objArr[3], (BackgroundTextInputLayout) objArr[2],
                (Button) objArr[8]);
        this.spannableText.setTag(null);
        this.toolbar = (AppToolbarBinding) objArr[4];
        this.setContainedBinding(this.toolbar);
        ((ConstraintLayout) objArr[0]).setTag(null);
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Maps the form field's property ids to bits: 0 (any change) to bit 1, 6 to bit 4 and 24 to
     * bit 8. Other ids return false, so no rebind is requested.
     */
    private boolean onChangeStateObservable(final ResourceBackedField rf, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 6) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 24) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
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
        final ApplyOnboardingViewModel viewModel = this.viewModel;
        String errorMessage;
        String valueText;
        RetryCallback backCallback;
        // Mask 0x1F matches any bit. Re-registering on every pass keeps slot 0 on the field the
        // current model returns, and clears it when there is none.
        if ((0x1FL & dirtyFlags) != 0x0L) {
            FormField stateObservable;
            if (viewModel != null) {
                stateObservable = viewModel.getStateObservable();
            } else {
                stateObservable = null;
            }
            this.updateRegistration(0, stateObservable);
            // The error text uses mask 0x17 (bits 1, 2, 4 and 16) and the value text uses 0x1B
            // (bits 1, 2, 8 and 16). Example: a property 24 change gives mask 8, so only the value
            // is read and set, while a property 6 change gives mask 4, so only the error is.
            errorMessage = (dirtyFlags & 0x17L) != 0x0L && stateObservable != null ? stateObservable.getErrorMessage() : null;
            valueText = (dirtyFlags & 0x1BL) != 0x0L && stateObservable != null ? TextFormatter.orEmpty(stateObservable.getValue()) : null;
            // A new back callback wrapping the model is built only when the model bit or the full
            // bit is set. Without a model it is null.
            backCallback = (dirtyFlags & 0x12L) != 0x0L && viewModel != null ? new RetryCallback(viewModel) : null;
        } else {
            valueText = null;
            errorMessage = null;
            backCallback = null;
        }
        // The full pass sets the spannable text from a resource, the toolbar level, the edit text
        // setup and the inverse watcher, once per invalidation.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            final SpannableTextView spannableText = this.spannableText;
            spannableText.setSpanText(spannableText.getResources().getString(2132017268));
            this.toolbar.setLevel(1);
            ViewBindingAdapters.setupEditText(this.inputEdit);
            TextBindingAdapters.setTextWatcher(this.inputEdit, null, this.valueWatcher);
        }
        if ((dirtyFlags & 0x12L) != 0x0L) {
            this.toolbar.setOnBackListener(backCallback);
        }
        if ((dirtyFlags & 0x1BL) != 0x0L) {
            TextBindingAdapters.setText(this.inputEdit, valueText);
        }
        if ((dirtyFlags & 0x17L) != 0x0L) {
            ViewBindingAdapters.setErrorText(this.inputLayout, errorMessage);
        }
        // The included toolbar binding runs last, after its back listener has been set.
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
            // Only bit 16 is set. Together with the toolbar's own invalidation, this redraws both
            // layouts.
            this.dirtyFlags = 0x10L;
        }
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            return false;
        }
        return this.onChangeStateObservable((ResourceBackedField) o, n2);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        if (25 == n) {
            // The model itself is not registered as an observable. Only its form field is, during
            // executeBindings.
            viewModel = (ApplyOnboardingViewModel) o;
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
