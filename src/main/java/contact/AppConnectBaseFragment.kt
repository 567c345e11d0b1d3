package contact

import android.content.Context
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.contact.ContactUsFragmentInjector
import app.inject.ComponentManager
import app.viewmodel.ViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.viewmodel2.BaseViewModel2
import ui.base2.ViewModelFragment

/**
 * Base of the help screens tracked by AppConnect: a [ViewModelFragment] that names itself by
 * [screenName] and binds its observers in [observeViewModel].
 */
abstract class AppConnectBaseFragment<VM : BaseViewModel2, VB : ViewDataBinding> : ViewModelFragment<VM, VB>(),
    ComponentManager {

    /** The fragment component (Hilt), built on first use. */
    private val componentManager by lazy { FragmentComponentManager(this) }
    private var injected = false

    override fun getComponent(): Any = componentManager.generatedComponent()

    /** View models get the Hilt factory, so their constructor arguments are provided. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.createFragmentFactory(this, super.defaultViewModelProviderFactory)

    /** The screen's fields are injected once, on the first attach. */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (getComponent() as ContactUsFragmentInjector).injectPromo(this as ContactUsFragment)
        }
    }

    /** Constant key of the screen for tracking. */
    abstract val screenName: String

    /** Binds the screen's observers; overrides call super to keep the base ones. */
    open fun observeViewModel() {
        super.bindObservers()
    }

    final override fun bindObservers() {
        observeViewModel()
    }
}
