/*
 * Binds a WebViewViewModel to a web page screen made of a FixedWebView and an included app toolbar
 * binding. The toolbar title comes from the view model's saved state under the key "title", and
 * the toolbar's back listener comes from its state object. JavaScript and a transparent background
 * are set on the web view only on a full pass. setVariable and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings applies only what those bits select, then runs
 * the toolbar binding's own pending work.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.lorvonix.ui.generic.webpages.webclient.FixedWebView;

import common.TextFormatter;
import app.extensions.ViewBindingAdapters;
import app.webpage.WebPageState;
import com.lorvonix.ui.generic.webpages.general.WebViewViewModel;

public final class WebPageBinding3 extends WebPageBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes;

    /**
     * Bits: 0x1 title field changed, 0x2 toolbar binding changed, 0x4 view model replaced, 0x8
     * full rebind.
     */
    public long dirtyFlags;

    static {
        includes = new ViewDataBinding.IncludedLayouts(3);
        // Three bound views: the root at index 0 holds the included toolbar, whose binding goes to
        // index 2, and the web view sits at index 1.
        includes.setIncludes(0, new String[] {"layout_app_toolbar"}, new int[] {2}, new int[] {2131558596});
    }

    public WebPageBinding3(final DataBindingComponent fm, final View view) {
        this(fm, view, ViewDataBinding.mapBindings(fm, view, 3, includes, null));
    }

    // Receives the views found by mapBindings, indexed as in the layout
    private WebPageBinding3(final DataBindingComponent fm, final View view, final Object[] bindings) {
        super(fm, view, (AppToolbarBinding) bindings[2], (FixedWebView) bindings[1]);
        // -1 marks everything dirty until invalidateAll below narrows it to 0x8.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.setContainedBinding(super.toolbarBinding);
        super.webView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    /**
     * Only property id 0 counts as a change. It sets 0x1 so the title is re-read on the next pass;
     * other ids return false.
     */
    public final boolean onChangeViewModelSavedStateMap(final int n) {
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final WebViewViewModel mViewModel = super.mViewModel;
        String string = null;
        final long n = dirtyFlags & 0xDL;
        WebPageState viewState = null;
        if (n != 0L) {
            if ((dirtyFlags & 0xCL) != 0x0L && mViewModel != null) {
                viewState = mViewModel.state;
            }
            ObservableField savedStateMap;
            if (mViewModel != null) {
                // The title is read from savedState on each matching pass and wrapped as an
                // ObservableField, which is then registered as local field 0.
                savedStateMap = TextFormatter.toObservableField((String) mViewModel.savedState.get("title"));
            }
            else {
                savedStateMap = null;
            }
            this.updateRegistration(0, savedStateMap);
            if (savedStateMap != null) {
                // string stays null when there is no view model, so the toolbar title is cleared
                // in that case.
                string = (String) savedStateMap.get();
            }
        }
        if ((dirtyFlags & 0xCL) != 0x0L) {
            super.toolbarBinding.setOnBackListener(viewState);
        }
        if (n != 0L) {
            super.toolbarBinding.setTitle(string);
        }
        if ((dirtyFlags & 0x8L) != 0x0L) {
            final WebView webView = super.webView;
            // Runs only on a full pass (0x8), not when the view model changes.
            webView.getSettings().setJavaScriptEnabled(true);
            ViewBindingAdapters.setTransparentBackground(super.webView);
        }
        // Runs the toolbar's own pending bindings after its title and back listener have been set.
        ViewDataBinding.executeBindingsOn(super.toolbarBinding);
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        if (!super.toolbarBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }
   
    @Override
    public final void invalidateAll()
    {
        synchronized (this) {
            this.dirtyFlags = 0x8L;
        }
        super.toolbarBinding.invalidateAll();
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        if (n == 0) {
            final ObservableField savedStateMap = (ObservableField) o;
            return this.onChangeViewModelSavedStateMap(n2);
        }
        if (n != 1) {
            return false;
        }
        final AppToolbarBinding toolbarBinding = (AppToolbarBinding) o;
        if (n2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }
    
    @Override
    public final boolean setVariable(final int vIndex, @Nullable final Object mViewModel) {
        boolean b;
        if (25 == vIndex) {
            super.mViewModel = (WebViewViewModel) mViewModel;
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            this.notifyPropertyChanged(25);
            super.requestRebind();
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
}
