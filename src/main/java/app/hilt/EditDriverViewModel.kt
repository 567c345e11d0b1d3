package app.hilt

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.extensions.execute
import app.extensions.mutableLiveDataOf
import app.feedback2.ResourceProvider as AppResourceProvider
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.PaymentParamModel
import com.lorvonix.domain.model.parammodel.ProfileParamModel
import com.lorvonix.domain.model.parammodel.UpdateProfileParamModel
import com.lorvonix.domain.model.parammodel.VehicleParamModel
import com.lorvonix.domain.model.uimodel.ProfileUIModel
import com.lorvonix.domain.model.uimodel.VehicleOptionDTO
import com.lorvonix.domain.usecase.getprofile.GetProfileUseCase
import com.lorvonix.domain.usecase.mergeupdateusecase.MergeUpdateProfileUseCase
import com.lorvonix.domain.usecase.sessionrestore.profilesessionrestore.ProfileSessionRestoreUseCase
import kotlin.jvm.internal.Ref
import ui.input.FormField
import ui.input.ValidatedFieldB
import ui.input.ValidatedFieldC
import ui.input.ValidatedFieldD
import ui.input.ValidatedFieldE
import ui.input.ValidatedFieldF
import ui.input.ValidatedFieldH

/**
 * The profile screen (fragment_profile): shows the driver's profile, switches to edit mode on
 * request and saves the edited e-mail, birth date, phone, account name, plate and vehicle model.
 */
class EditDriverViewModel @ViewModelInject constructor(
    val getProfileUseCase: GetProfileUseCase,
    val mergeUpdateProfileUseCase: MergeUpdateProfileUseCase,
    val profileSessionRestoreUseCase: ProfileSessionRestoreUseCase,
    private val options: CandidateFormState,
    resourceProvider: AppResourceProvider,
    @JvmField val analytics: EventTracker,
    @JvmField val nameField: ValidatedFieldF,
    @JvmField val surnameField: ValidatedFieldH,
    @JvmField val phoneField: ValidatedFieldE,
    @JvmField val identityField: ValidatedFieldC,
    @JvmField val licenseField: ValidatedFieldB,
    @JvmField val nameCvField: ValidatedFieldD,
) : BaseViewModel2() {

    /** The same provider under the two names its callers use (error dialogs and the binding). */
    @JvmField val context: ResourceProvider = resourceProvider
    @JvmField val resources: ResourceProvider = resourceProvider

    /** The profile as last loaded; the edits are compared with it. */
    private var profile: ProfileUIModel? = null

    @JvmField val fullNameText: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val emailText: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val avatarUrl: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val avatarPlaceholder: Int = R.drawable.ic_user
    @JvmField val identityText: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    @JvmField val licenseText: MutableLiveData<String> = mutableLiveDataOf<String>(null)
    /** The plate can be edited only where the profile allows a plate change. */
    @JvmField val licenseEditable: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    @JvmField val saveEnabled: MutableLiveData<Boolean> = mutableLiveDataOf(false)

    /** The edit button sets viewMode false and editRequested true; a finished save turns both back. */
    @JvmField val viewMode: MutableLiveData<Boolean> = mutableLiveDataOf(true)
    @JvmField val editRequested: MutableLiveData<Boolean> = mutableLiveDataOf(false)
    @JvmField val editMode: MutableLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false
        addSource(viewMode) { value = editRequested.value == true && it != true }
        addSource(editRequested) { value = it == true && viewMode.value != true }
    }

    /** The toolbar's back clears the stack back to the home screen. */
    @JvmField val toolbarConfig = ToolbarConfig(CallbackRouter(this, CallbackRouter.FOR_EDIT_DRIVER))

    /** Vehicle models from the app options; the picker lists them and ResultListener sets the choice. */
    @JvmField var vehicleOptions: List<VehicleOptionDTO> = options.vehicleOptions
    @JvmField var selectedVehicleId: String? = null
    @JvmField val selectedVehicleLabel: MutableLiveData<String> = mutableLiveDataOf<String>(null)

    /** Lazy, so the picker sheet is built on first access and shared afterwards. */
    @JvmField val cityPickerEvent: Lazy<BottomSheetLiveData> = lazy { BottomSheetLiveData() }

    init {
        val listener = ProfileCallback(this)
        editableFields().forEach { it.changeListener = listener }
    }

    private fun editableFields(): List<FormField> =
        listOf(nameField, surnameField, phoneField, identityField, licenseField, nameCvField)

    /** Loads the profile into the texts and fields; a failure shows the default error. */
    fun loadProfile() {
        execute(
            { getProfileUseCase.executeApi(Unit) },
            { loaded -> bindProfile(loaded) },
            { error -> GetDriverCollector(this).invoke(error) }
        )
    }

    private fun bindProfile(loaded: ProfileUIModel) {
        profile = loaded
        val driver = loaded.driver
        fullNameText.value = driver.nameSurname ?: listOfNotNull(driver.name, driver.surname).joinToString(" ")
        emailText.value = driver.email
        avatarUrl.value = driver.photoUrl
        identityText.value = driver.referralCode
        licenseText.value = loaded.vehicle.modelBrand
        licenseEditable.value = loaded.vehicle.isPlateChangeable
        nameField.value = driver.name
        surnameField.value = driver.surname
        phoneField.value = driver.gsm
        identityField.value = driver.birthdate
        licenseField.value = loaded.vehicle.plate
        nameCvField.value = loaded.payment.accountName
        vehicleOptions = options.vehicleOptions
        selectedVehicleId = loaded.vehicle.modelId
        selectedVehicleLabel.value = loaded.vehicle.modelBrand
        onFieldChanged()
    }

    /** Save is enabled once a field or the vehicle differs from the loaded profile. */
    fun onFieldChanged() {
        val loaded = profile ?: return
        val driver = loaded.driver
        val changed = emailText.value.orEmpty() != driver.email.orEmpty() ||
            phoneField.value.orEmpty() != driver.gsm.orEmpty() ||
            identityField.value.orEmpty() != driver.birthdate.orEmpty() ||
            nameCvField.value.orEmpty() != loaded.payment.accountName.orEmpty() ||
            licenseField.value.orEmpty() != loaded.vehicle.plate.orEmpty() ||
            vehicleChanged()
        saveEnabled.postValue(changed)
    }

    private fun vehicleChanged(): Boolean =
        selectedVehicleId.orEmpty() != profile?.vehicle?.modelId.orEmpty()

    /** A vehicle was picked (ResultListener has set its id and label). */
    fun saveSelection() {
        onFieldChanged()
    }

    /**
     * Restores the socket session so the saved vehicle takes effect; success clears back to the
     * home screen, a failure shows the error and its OK tries again.
     */
    fun confirmSelection() {
        execute(
            { SessionRestoreInvoker(this).invoke() },
            { value -> SessionRestoreCompletion(this).invoke(value ?: Unit) },
            { error -> SessionRestoreErrorHandler(this).invoke(error) }
        )
    }

    /** Validates the editable fields and saves them; success shows the confirmation dialog. */
    fun onSaveClick() {
        val loaded = profile ?: return
        // Every field is validated, so each invalid one shows its error.
        val valid = editableFields().map { it.validateStrict() }.all { it }
        if (!valid) return
        val model = UpdateProfileParamModel(
            ProfileParamModel(
                emailText.value.orEmpty(),
                identityField.value.orEmpty(),
                phoneField.value.orEmpty()
            ),
            PaymentParamModel(
                loaded.payment.paymentChannel,
                nameCvField.value.orEmpty(),
                loaded.payment.accountNo.orEmpty()
            ),
            VehicleParamModel(
                licenseField.value.orEmpty(),
                selectedVehicleId.orEmpty(),
                loaded.vehicle.taxiTypeId.orEmpty()
            )
        )
        // A changed vehicle needs a session restore once the dialog is confirmed.
        val outcome = Ref.BooleanRef().apply { element = vehicleChanged() }
        execute(
            { ProfileUpdateCoroutine(this, model).invoke() },
            {
                viewMode.value = true
                editRequested.value = false
                ProfileUpdateDialog(this, outcome).invoke(Unit)
            },
            { error -> ProfileUpdateErrorHandler(this).invoke(error) }
        )
    }

    companion object {
        /** The vehicle picker labels each model by its name, falling back to its type. */
        @JvmField
        val CITY_LABEL_PROVIDER = BottomSheetFactory.SheetConfig.Labeler<VehicleOptionDTO> { item ->
            item.model ?: item.type.name
        }
    }
}
