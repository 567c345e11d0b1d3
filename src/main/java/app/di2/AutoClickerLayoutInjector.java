/*
 * View-level component that fills an AutoClickerFrameLayout's detector field from the AppComponent
 * passed in at construction.
 */
package app.di2;

import com.lorvonix.widget.layout.AutoClickerFrameLayout;

import app.loyalty2.LayoutInjector;
import app.view.ViewInjector;
import dagger.hilt.internal.GeneratedComponent;

public final class AutoClickerLayoutInjector implements LayoutInjector, ViewInjector, dagger.hilt.android.components.ViewComponent, GeneratedComponent {

    public final AppComponent appComponent;

    public AutoClickerLayoutInjector(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    //<editor-fold desc="Layout injections">
    @Override
    public final void injectAutoClickerFrameLayout(AutoClickerFrameLayout injectedLayout) {
        AutoClickerFrameLayout layout = injectedLayout;
        // The detector is fetched from the AppComponent provider on every call, so its sharing
        // follows that provider's scope.
        layout.autoClickerDetector = appComponent.autoClickerDetector.get();
    }
    //</editor-fold>
}
