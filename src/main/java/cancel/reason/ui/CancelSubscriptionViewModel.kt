/*
 * Holds cancellation reasons and the LiveData a screen observes: the reasons, whether submitting
 * is enabled, whether cancelling succeeded, and optional error dialog data. The underscore fields
 * are internal, so the success and failure handlers in this package can post to them. selectReason
 * rebuilds the list on each call and publishes it.
 */
package cancel.reason.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvonix.domain.model.uimodel.CancelSubscriptionReason
import com.lorvonix.domain.usecase.cancelsubscription.CancelSubscriptionUseCase
import app.snackbar.DialogData
import app.feedback2.ResourceProvider as ResourceProviderImpl
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2

// ViewModel with cancel state and reason selection
class CancelSubscriptionViewModel(
        val cancelSubscriptionUseCase: CancelSubscriptionUseCase,
        resourceProvider: ResourceProviderImpl,
) : BaseViewModel2() {

    /**
     * Exposes the constructor argument under the ResourceProvider type; the failure handler passes
     * it when building the error dialog.
     */
    val resourceProvider: ResourceProvider = resourceProvider

    internal val _reasonsLiveData = MutableLiveData<List<CancelSubscriptionReason>>()
    val reasonsLiveData: LiveData<List<CancelSubscriptionReason>> = _reasonsLiveData

    private val _isSubmitEnabledLiveData = MutableLiveData(false)
    val isSubmitEnabledLiveData: LiveData<Boolean> = _isSubmitEnabledLiveData

    internal val _isCancelledLiveData = MutableLiveData(false)
    val isCancelledLiveData: LiveData<Boolean> = _isCancelledLiveData

    internal val _resultLiveData = MutableLiveData<DialogData?>(null)
    val resultLiveData: LiveData<DialogData?> = _resultLiveData

    /**
     * This must be filled before selectReason runs; with an empty list neither index is found, but
     * the submit state still updates.
     */
    var reasons = listOf<CancelSubscriptionReason>()
    var otherText: String? = null

    // Moves the selection to the reason with the given id; a reason that needs input
    // only enables submitting once more than two characters of text were entered
    fun selectReason(id: String, requiresInput: Boolean) {
        // Items are replaced with copies in a fresh list, so observers receive a new list instance
        // rather than a mutated one.
        val selectedIndex = reasons.indexOfFirst { it.isSelected }
        if (selectedIndex != -1) {
            reasons = reasons.toMutableList().apply {
                set(selectedIndex, get(selectedIndex).copy(isSelected = false))
            }
        }
        val index = reasons.indexOfFirst { it.id == id }
        if (index != -1) {
            reasons = reasons.toMutableList().apply {
                set(index, get(index).copy(isSelected = true, otherReasonDescription = otherText))
            }
        }
        if (requiresInput) {
            val text = otherText
            // With otherText "abc" (3 characters), submitting is enabled; with "ab" or null, it is
            // disabled.
            _isSubmitEnabledLiveData.value = if (text != null) text.length > 2 else false
            // This sets the selected item's description to an empty string in place, replacing the
            // otherText copied into it above.
            reasons.firstOrNull { it.isSelected }?.otherReasonDescription = ""
        } else {
            _isSubmitEnabledLiveData.value = true
            // Clearing otherText means a reason that needs input, picked later, starts with
            // submitting disabled.
            reasons.firstOrNull { it.isSelected }?.otherReasonDescription = null
            otherText = null
        }
        // The list is published only after both selection and description changes are made.
        _reasonsLiveData.value = reasons
    }
}
