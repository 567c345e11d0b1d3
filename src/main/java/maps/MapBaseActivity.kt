package maps

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.navigation.NavigationInjector
import app.viewmodel2.BaseViewModel2
import com.lorvonix.ui.maps.map.MapActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Injecting base of the map pin viewer: injects [MapActivity] through [NavigationInjector] once its
 * context is available, sets [getLayoutId] as a data-bound content view with the screen's view
 * model, then applies the intent extras.
 */
abstract class MapBaseActivity<VB : ViewDataBinding> : AppCompatActivity(), GeneratedComponentManager<Any> {

    private lateinit var binding: VB

    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private var injected = false

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel2

    abstract fun applyIntentExtras()

    fun getBinding(): VB = binding

    init {
        addOnContextAvailableListener {
            // Both listeners and restores may call back again; fields are injected once.
            if (!injected) {
                injected = true
                (generatedComponent() as NavigationInjector).injectMap(this as MapActivity)
            }
        }
    }

    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        val viewModel = getViewModel()
        // binding variable id of the view model
        binding.setVariable(25, viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        viewModel.dialogManager.attach(this)
        applyIntentExtras()
    }
}
