package app.view;

import com.lorvonix.widget.layout.AutoClickerFrameLayout;

/**
 * Implemented by the view component (AutoClickerLayoutInjector); injectable layouts cast their
 * injector to it.
 */
public interface ViewInjector {
    void injectAutoClickerFrameLayout(AutoClickerFrameLayout layout);
}
