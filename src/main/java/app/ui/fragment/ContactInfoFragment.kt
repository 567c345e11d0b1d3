/*
 * Shows the candidate contact-info form and connects it to ContactInfoViewModel. In setupViews, it
 * attaches click handlers to the next button and the region input. It then starts two service
 * calls: one fills the name, email and region state from the stored personal info, and the other
 * fills regionSet. bindObservers attaches the view model's overlay, dialog and notifier managers
 * to the host activity, shows the region bottom sheet and passes save-result events to a
 * ClickDispatcher. showInfoSheet posts an information dialog through the notifier.
 */
package app.ui.fragment

import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FormBinding
import app.dialog.DialogModel
import app.dialog2.DialogStateHolder
import app.extensions.execute
import app.extensions.setOnSingleClickListener
import app.home.viewmodel.SwitchClickAction
import app.picker.BottomSheetFactory
import app.ui.callbacks.ClickDispatcher
import app.ui.callbacks.UiActionHandler
import app.ui.callbacks.FragmentActionHandler2
import app.viewmodel2.DefaultErrorMessage
import com.lorvonix.R
import events.EventObserver
import javax.inject.Inject

class ContactInfoFragment : BaseHiltFragment<ContactInfoViewModel, FormBinding>() {

    override val viewModel: ContactInfoViewModel by viewModels()

    override fun getLayoutId() = R.layout.fragment_contact_info

    fun getFragmentTag() = "CONTACT_INFO_FRAGMENT"

    /**
     * Always returns true after posting the dialog, whatever the notifier then does with it.
     */
    fun showInfoSheet(): Boolean {
        val notifier = viewModel.notifier

        val dialog = DialogStateHolder.DialogStateData().apply {
            iconRes = R.drawable.ic_info_circle
            tintRes = R.color.palette_info_1
            // With cancelable and outsideTouch both false, the user can close the dialog only
            // through one of its buttons.
            cancelable = false
            outsideTouch = false
            text = viewModel.resourceProvider.getString(R.string.candidate_profile_form_contact_info_information_text)
            positiveButton = DialogModel.DialogFactory.fromTitleRes(
                titleRes = R.string.dialog_positive_got_it,
                dismissible = true,
                listener = SwitchClickAction(viewModel, 2) as () -> Unit
            )
            negativeButton = DialogModel.DialogFactory.fromTitleResDefault(
                titleRes = R.string.dialog_cta_cancel
            )
        }

        notifier.postResult(dialog)

        return true
    }

    override fun bindObservers() {
        super.bindObservers()

        // The three managers are bound before the bottom sheet is shown and before the observer
        // below is registered.
        viewModel.overlayManager.bind(activity)
        viewModel.dialogManager.bind(activity)
        viewModel.notifier.bind(activity)

        // Reading value creates the sheet live data on first access only. bottomSheetFactory is
        // lateinit, so it must be injected before bindObservers runs, or Kotlin throws
        // UninitializedPropertyAccessException.
        viewModel.regionBottomSheet.value
            .show(activity, bottomSheetFactory)

        // Observes the alias, which is the same object as saveResultState, so values posted by
        // MarkSavedBlock arrive here.
        viewModel.saveResultStateAlias.observe(viewLifecycleOwner, EventObserver { ClickDispatcher(this, 7).invoke(it) })
    }

    override fun setupViews(view: View) {
        binding.nextButton.setOnSingleClickListener(FragmentActionHandler2(3, this))

        binding.regionTextInput.setOnSingleClickListener(UiActionHandler(this, 6))

        // The result is cast to CandidatePersonalInfoUIModel, so any other type throws
        // ClassCastException. A null region leaves the current selection unchanged.
        viewModel.execute(serviceCall = { viewModel.personalInfoUseCase.executeApi(Unit) },
            onSuccess = { result ->
                val model = result as com.lorvonix.domain.model.uimodel.CandidatePersonalInfoUIModel
                viewModel.firstNameState.value = model.name
                viewModel.lastNameState.value = model.surname
                viewModel.emailField.value = model.email
                model.region?.let { viewModel.selectedRegion.value = it }
            },
            onError = { error -> viewModel.showError(error, viewModel.resourceProvider, DefaultErrorMessage()) })

        // regionSet is a LinkedHashSet, so repeated regions are added once and the response order
        // is kept.
        viewModel.execute(serviceCall = { viewModel.regionsUseCase.executeApi("TR") },
            onSuccess = { viewModel.regionSet.addAll(it) })
    }

    @Inject
    lateinit var bottomSheetFactory: BottomSheetFactory
}
