package home

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.livedata.BottomSheetManager
import app.permissions.PermissionsInjector
import app.viewmodel.ViewModelFactories
import app.viewmodel2.BaseViewModel2
import com.lorvonix.ui.main.MainActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import ui.base2.ViewModelActivity

/**
 * Base of the main (tab host) activity: a [ViewModelActivity] whose layout comes from
 * [getLayoutResId] and whose dialogs go through the view model's dialog manager. The activity is
 * injected through the activity component once a context is available, and its view models come
 * from the injecting factory.
 */
abstract class BaseMainActivity<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelActivity<VM, VB>(),
    GeneratedComponentManagerHolder {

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

    init {
        // Registered in the constructor so injection happens before the subclass's onCreate.
        addOnContextAvailableListener { inject() }
    }

    protected open fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as PermissionsInjector).injectMain(this as MainActivity)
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
        get() = ViewModelFactories.createActivityFactory(this, super.defaultViewModelProviderFactory)

    @LayoutRes
    abstract fun getLayoutResId(): Int

    final override fun layoutId(): Int = getLayoutResId()

    fun dialogManager(): BottomSheetManager = viewModel.dialogManager
}
