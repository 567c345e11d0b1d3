/*
 * Holds the contact-info form state as MutableLiveData, together with the region list and the use
 * cases that load and update personal info. Several fields are second names for one object, so a
 * write through one name is seen through the other. The init block registers permanent observers
 * on first name, last name and selected region. The companion's labelers turn each RegionUIModel
 * into its name for the bottom sheet.
 */
package app.ui.fragment

import androidx.lifecycle.MutableLiveData
import app.feedback2.ResourceProvider as AppResourceProvider
import app.extensions.mutableLiveDataOf
import app.ui.fragment.ProviderFactory as BottomSheetProvider
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.model.uimodel.RegionUIModel
import com.lorvonix.domain.usecase.getcandidatepersonalinfo.GetCandidatePersonalInfoUseCase
import com.lorvonix.domain.usecase.getregions.GetRegionsUseCase
import com.lorvonix.domain.usecase.updatecandidatepersonalinfo.UpdateCandidatePersonalInfoUseCase
import events.Event
import ui.input.ValidatedField

class ContactInfoViewModel(
    resourceProvider: AppResourceProvider,
    val emailField: ValidatedField,
    val regionsUseCase: GetRegionsUseCase,
    val personalInfoUseCase: GetCandidatePersonalInfoUseCase,
    val updatePersonalInfoUseCase: UpdateCandidatePersonalInfoUseCase
) : BaseViewModel2() {

    @JvmField val resourceProvider: ResourceProvider = resourceProvider

    /**
     * lazy builds the sheet live data once, on the first read of value, and returns that same
     * instance afterwards.
     */
    val regionBottomSheet: Lazy<BottomSheetLiveData> = lazy(BottomSheetProvider(0) as () -> BottomSheetLiveData)

    /** CONTACT INFO **/
    @JvmField val regionSet = LinkedHashSet<RegionUIModel>()
    @JvmField val selectedRegion: MutableLiveData<RegionUIModel> = mutableLiveDataOf<RegionUIModel>(null)
    /**
     * This is the same instance as selectedRegion, so the fragment's writes to selectedRegion
     * reach the observer registered in init.
     */
    @JvmField val selectedRegionState = selectedRegion

    @JvmField val firstNameState: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val lastNameState: MutableLiveData<String> = mutableLiveDataOf<String>(null)

    val idNumberState: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val idNumberStateAlias = idNumberState

    val phoneState: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val phoneStateAlias = phoneState

    @JvmField val emailState: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val emailStateAlias = emailState

    /**
     * Holds Event<Boolean>?; MarkSavedBlock sets Event(true) after a save, and the fragment
     * observes it through saveResultStateAlias.
     */
    val saveResultState: MutableLiveData<Event<Boolean>?> = mutableLiveDataOf<Event<Boolean>?>(null)
    val saveResultStateAlias = saveResultState


    /**
     * observeForever takes no lifecycle owner, so these observers run on every change to the three
     * fields while they stay registered.
     */
    init {
        firstNameState.observeForever(ContactInfoFieldObserver(this, 3))
        lastNameState.observeForever(ContactInfoFieldObserver(this, 4))
        // selectedRegionState shares its instance with selectedRegion, so this observer also fires
        // when the fragment sets the region loaded from personal info.
        selectedRegionState.observeForever(ContactInfoFieldObserver(this, 2))
    }

    /** The names the form binding and the click handlers read these by. */
    @JvmField val preferenceStore: ValidatedField = emailField
    @JvmField val resources: ResourceProvider = resourceProvider
    @JvmField val lazyDefaultFormatter: Lazy<BottomSheetLiveData> = regionBottomSheet
    @JvmField val firstNameErrorState = idNumberState
    @JvmField val lastNameErrorState = phoneState
    @JvmField val regionErrorState = emailState

    companion object {
        /**
         * Both labelers produce the same text for a region, namely its name.
         */
        @JvmField
        val DEFAULT_LABELER = BottomSheetFactory.SheetConfig.Labeler<RegionUIModel> { item -> item.name }

        @JvmField
        val regionLabeler = BottomSheetFactory.SheetConfig.Labeler<RegionUIModel> { item -> item.name }
    }
}
