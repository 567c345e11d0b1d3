package ui.forgotpassword

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.flags.FragmentContextFix
import app.viewmodel.ViewModelFactories
import app.viewmodel2.BaseViewModel2
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.Preconditions
import ui.base2.ViewModelFragment

/**
 * Base of the forgot-password screen: builds the fragment component and wraps the context the way
 * the other injected fragments do, and gives the screen's view model the injecting factory. The
 * screen itself has no injected members, so attaching only builds the component.
 */
abstract class ForgotPasswordBaseFragment<VM : BaseViewModel2, VB : ViewDataBinding> :
    ViewModelFragment<VM, VB>(), GeneratedComponentManager<Any> {

    private var componentContext: ViewComponentManager.FragmentContextWrapper? = null
    private var hasParentContext = false

    /**
     * Created lazily with double-checked locking; volatile makes the locked write visible.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()

    override fun generatedComponent(): Any {
        componentManager?.let { return it.generatedComponent() }
        synchronized(componentLock) {
            val manager = componentManager ?: FragmentComponentManager(this).also { componentManager = it }
            return manager.generatedComponent()
        }
    }

    override fun getContext(): Context? {
        // Before attach there is no context unless the parent context was already seen.
        if (super.getContext() == null && !hasParentContext) return null
        initContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initContext()
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = componentContext
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initContext()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated by this fragment get the wrapped context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    private fun initContext() {
        // The wrapper and hasParentContext are set together, once.
        if (componentContext == null) {
            componentContext =
                FragmentComponentManager.createContextWrapper(super.getContext(), this) as ViewComponentManager.FragmentContextWrapper
            hasParentContext = FragmentContextFix.isGetContextFixEnabled(super.getContext())
        }
    }
}
