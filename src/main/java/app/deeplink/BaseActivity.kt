package app.deeplink

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.launcher.LauncherInjector
import com.lorvonix.ui.deeplink.DeepLinkActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ui.base2.PaymentNavigator

/**
 * Base of the deep link activity: a plain layout (no data binding) hosting the routed fragments
 * in the container its FragmentContainer annotation names. The activity is injected through the
 * activity component once a context is available.
 */
abstract class BaseActivity : PaymentNavigator(), GeneratedComponentManagerHolder {

    /**
     * Created lazily with double-checked locking; volatile makes the locked write visible.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    /**
     * Set on the first attach so that later context callbacks do not inject again.
     */
    var injected = false

    abstract val layoutResId: Int

    /** Reads what the fragment container shows. */
    val router = Router()

    inner class Router {
        fun currentFragment(): Fragment? = navigator().getCurrentFragment()
    }

    init {
        // Registered in the constructor so injection happens before the subclass's onCreate.
        addOnContextAvailableListener { inject() }
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as LauncherInjector).injectDeepLink(this as DeepLinkActivity)
        }
    }

    override fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun layoutId(): Int = layoutResId

    override fun inflateBinding() {
        setContentView(layoutResId)
    }

    override fun onCreateContent() {}

    override fun onRestoreContent() {}
}
