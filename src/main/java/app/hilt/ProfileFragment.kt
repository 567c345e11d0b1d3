package app.hilt

import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.binding.EditDriverInfoBindingImpl
import app.picker.BottomSheetFactory
import com.lorvonix.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import ui.base2.ViewModelFragment

/**
 * The driver's profile (account menu, deep link "profile"): the profile is loaded when the view
 * is set up, the edit button switches the form to edit mode and save sends the changes.
 */
class ProfileFragment : ViewModelFragment<EditDriverViewModel, EditDriverInfoBindingImpl>(), GeneratedComponentManager<Any> {

    /** Built on first use; the view model factory reaches the activity's component through it. */
    private val componentManager by lazy { FragmentComponentManager(this) }

    private val bottomSheetFactory = BottomSheetFactory()

    override val viewModel: EditDriverViewModel by viewModels()

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun getLayoutId(): Int = R.layout.fragment_profile

    fun getScreenName(): String = "PROFILE"

    override fun setupViews(view: View) {
        // The e-mail input has no inverse binding, so its edits are copied to the view model here.
        binding.email.doAfterTextChanged { text ->
            if (text?.toString() != viewModel.emailText.value) {
                viewModel.emailText.value = text?.toString()
                viewModel.onFieldChanged()
            }
        }
        viewModel.loadProfile()
    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        // The first read of value creates the picker sheet; later reads reuse it.
        viewModel.cityPickerEvent.value.show(activity, bottomSheetFactory)
    }
}
