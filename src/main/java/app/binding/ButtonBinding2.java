/*
 * Binds a screen that holds an included toolbar and a container whose visibility follows the view
 * model's loading flag. setVariable stores the view model and requests a rebind. executeBindings
 * reads the dirty bits and registers the loading ObservableBoolean in slot 0 and the error-message
 * ObservableField in slot 1, so their changes come back through onFieldChange. It then sets the
 * container, the toolbar's back listener and title, and finally runs the toolbar's own pending
 * bindings. The bits are 0x1 loading, 0x2 error message, 0x4 view model and 0x8 full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.extensions.GenericExtensionsKt;
import app.extensions.ViewBindingAdapters;
import fragmentbase.AboutUsViewModel;
import fragmentbase.RetryCallback;

public final class ButtonBinding2 extends ButtonBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;

    static {
        (includeBindings = new ViewDataBinding.IncludedLayouts(4)).setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{2}, new int[]{R.layout.layout_app_toolbar});
        (viewIdMap = new SparseIntArray()).put(R.id.container, 3);
    }

    public long dirtyFlags;
    /**
     * Child binding for the included toolbar; invalidation, the lifecycle owner and
     * pending-binding checks are all forwarded to it.
     */
    public final AppToolbarBinding toolbarBinding;

    public ButtonBinding2(final DataBindingComponent aF, final View view) {
        this(aF, view, ViewDataBinding.mapBindings(aF, view, 4, ButtonBinding2.includeBindings, ButtonBinding2.viewIdMap));
    }

    private ButtonBinding2(final DataBindingComponent aF, final View view, final Object[] array) {
        super(aF, view, (AppCompatButton) array[3], (LinearLayout) array[1]);
        this.dirtyFlags = -1L;
        this.container.setTag((Object) null);
        this.toolbarBinding = (AppToolbarBinding) array[2];
        this.setContainedBinding(this.toolbarBinding);
        ((ConstraintLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Handles changes of the loading observable. Only field id 0 (the whole value) sets bit 0x1
     * and reports that a rebind is needed.
     */
    public final boolean onLoadingChanged(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AboutUsViewModel viewModel = this.viewModel;
        final long n = dirtyFlags & 0xFL;
        boolean c = false;
        String title = null;
        RetryCallback retryCallback = null;
        if (n != 0L) {
            // The back listener is taken from the view model only when the view model changed or a
            // full invalidation happened (mask 0xC). A null view model yields null.
            retryCallback = (dirtyFlags & 0xCL) != 0x0L && viewModel != null ? (RetryCallback) viewModel.getRetryCallback() : null;
            if ((dirtyFlags & 0xDL) != 0x0L) {
                ObservableBoolean loading;
                if (viewModel != null) {
                    loading = viewModel.getLoading();
                }
                else {
                    loading = null;
                }
                // Registering slot 0 again on each pass moves the listener to whichever loading
                // observable the current view model returns, or drops it when that is null.
                this.updateRegistration(0, loading);
                if (loading != null) {
                    c = loading.get();
                }
            }
            if ((dirtyFlags & 0xEL) != 0x0L) {
                ObservableField o;
                if (viewModel != null) {
                    // Each pass that matches mask 0xE makes a new observable wrapping the error
                    // string and registers it in slot 1. Its value becomes the toolbar title.
                    o = GenericExtensionsKt.toObservableString(viewModel.getResourceProvider().getString(R.string.app_error_message));
                }
                else {
                    o = null;
                }
                this.updateRegistration(1, o);
                if (o != null) {
                    title = (String) o.get();
                }
            }
        }
        // Example: a loading change sets only 0x1. Then 0x1 & 0xD is non-zero while 0xC and 0xE
        // give zero, so only the container's visibility is updated.
        if ((dirtyFlags & 0xDL) != 0x0L) {
            ViewBindingAdapters.setVisible(this.container, c);
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            this.toolbarBinding.setOnBackListener(retryCallback);
        }
        if ((dirtyFlags & 0xEL) != 0x0L) {
            this.toolbarBinding.setTitle(title);
        }
        // The toolbar's pending bindings run now, so its title and listener apply in the same
        // pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so the parent is not treated as bound while the
        // child is stale.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n != 0) {
            if (n != 1) {
                return false;
            }
            final boolean b = false;
            final ObservableField o2 = (ObservableField) o;
            boolean b2;
            if (n2 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                    b2 = true;
                }
            }
            else {
                b2 = b;
            }
            return b2;
        }
        return this.onLoadingChanged(n2);
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        final boolean b = true;
        if (25 == n) {
            this.viewModel = (AboutUsViewModel) o;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            return b;
        }
        return false;
    }
}
