package splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.splash.SplashInjector;

import com.lorvonix.ui.splash.SplashActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import events.EventObserver;

/**
 * Base of the launcher activity: injects SplashActivity through the activity component once a
 * context is available, and gives its view models the injecting factory.
 */
public abstract class SplashBaseActivity extends FragmentActivity implements GeneratedComponentManagerHolder {

    /**
     * Created lazily with double-checked locking; volatile makes the locked write visible to
     * threads that skip the lock.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Set on the first attach so that later context callbacks do not inject again.
     */
    public boolean injected = false;

    public SplashBaseActivity() {
        super();
        // Registered in the constructor so injection happens when a context first becomes
        // available, ahead of SplashActivity's own onCreate work.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((SplashInjector) generatedComponent()).inject((SplashActivity) this);
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return app.viewmodel.ViewModelFactories.createActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The creation extras are kept only when the application hosts the component.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
        // The Settings button of the view model's alerts (no GPS, no connection) posts the settings action here.
        ((SplashActivity) this).getViewModel().getMessages().observe(this, new EventObserver<String>(action -> {
            switchingHandler(action);
            return null;
        }));
    }

    /** Opens the system settings screen named by the posted intent action. */
    public void switchingHandler(String action) {
        startActivity(new Intent(action));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on destroy so the stored creation extras are not held past this activity.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
