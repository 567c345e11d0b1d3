package app.loyalty2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.inject.ComponentManager;

import com.lorvonix.ui.loyalty.LoyaltyToolbar;

public abstract class InjectedToolbarLayout extends FrameLayout implements ComponentManager {

    public ViewComponentManager componentManager;

    public boolean injected;

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    public InjectedToolbarLayout(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);

        // Skipped in the layout editor. Only this two-argument constructor does it, because the
        // three-argument one leaves injected false.
        if (!isInEditMode() && !injected) {
            injected = true;
            // The component has nothing to inject here; only the casts are made.
            LayoutInjector component = (LayoutInjector) getComponent();
            // Throws if the subclass is not LoyaltyToolbar or the component is not an
            // LayoutInjector.
            LoyaltyToolbar toolbar = (LoyaltyToolbar) this;
        }
    }

    public InjectedToolbarLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
