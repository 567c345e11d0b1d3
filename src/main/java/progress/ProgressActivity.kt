package progress

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.ui.splash.SplashActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * Base of the debug (endpoint choice) screen: binds the layout to the view model, then lets the
 * subclass set up its views and observers. Its view models come from the injecting factory.
 */
abstract class ProgressActivity : AppCompatActivity(), GeneratedComponentManagerHolder {

    /**
     * Created lazily with double-checked locking, like the other injected activities.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()

    lateinit var binding: ViewDataBinding

    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): BaseViewModel2

    abstract fun setupViews()

    override fun componentManager(): ActivityComponentManager {
        componentManager?.let { return it }
        synchronized(componentManagerLock) {
            return componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = app.viewmodel.ViewModelFactories.createActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getLayoutId())
        val viewModel = getViewModel()
        // binding variable id of the view model
        binding.setVariable(25, viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        setupViews()
        observeViewModel()
    }

    open fun observeViewModel() {
        getViewModel().dialogManager.attach(this)
    }

    /**
     * The endpoints were chosen: true restarts the app from the splash so that they take effect,
     * anything else just closes the screen.
     */
    fun handleResult(restart: Boolean?) {
        if (restart == true) {
            startActivity(
                Intent(this, SplashActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        finish()
    }
}
