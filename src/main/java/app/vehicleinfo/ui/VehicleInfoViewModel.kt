package app.vehicleinfo.ui

import androidx.lifecycle.MutableLiveData
import app.extensions.execute
import app.extensions.mutableLiveDataOf
import app.feedback2.ResourceProvider
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import ui.input.FormField
import ui.input.ValidatedFieldB
import app.viewmodel2.BaseViewModel2
import com.lorvonix.R
import com.lorvonix.domain.model.parammodel.UpdateCandidateVehicleInfoParamModel
import com.lorvonix.domain.model.uimodel.CandidateVehicleInfoUIModel
import com.lorvonix.domain.model.uimodel.VehicleBrandUIModel
import com.lorvonix.domain.model.uimodel.VehicleUIModel
import com.lorvonix.domain.usecase.getcandidatevehicleinfo.GetCandidateVehicleInfoUseCase
import com.lorvonix.domain.usecase.getvehiclebrandlist.GetVehicleBrandListUseCase
import com.lorvonix.domain.usecase.getvehiclemodellist.GetVehicleModelListUseCase
import com.lorvonix.domain.usecase.updatecandidatevehicleinfo.UpdateCandidateVehicleInfoUseCase
import events.Event
import app.viewmodel2.DefaultErrorMessage
import result.ApiResult

class VehicleInfoViewModel(
    @JvmField val resourceProvider: ResourceProvider,
    private val validatedField: ValidatedFieldB,
    private val brandListUseCase: GetVehicleBrandListUseCase,
    private val modelListUseCase: GetVehicleModelListUseCase,
    private val candidateVehicleInfoUseCase: GetCandidateVehicleInfoUseCase,
    private val updateVehicleInfoUseCase: UpdateCandidateVehicleInfoUseCase
) : BaseViewModel2() {

    /**
     * Sheet requests are posted as Event values for the fragment to show.
     */
    @JvmField val bottomSheetEvent: Lazy<BottomSheetLiveData> = lazy { BottomSheetLiveData() }
    /**
     * The list objects stay the same and are cleared and refilled in place.
     */
    @JvmField val brandList: ArrayList<VehicleBrandUIModel> = ArrayList()
    private val modelList: MutableList<VehicleUIModel> = mutableListOf()
    private val brandNameState = mutableLiveDataOf<String>(null)
    @JvmField val brandNameLiveData: MutableLiveData<String> = brandNameState
    @JvmField val brandCodeState = mutableLiveDataOf<String>(null)
    @JvmField val brandCodeLiveData: MutableLiveData<String> = brandCodeState
    private val modelNameState = mutableLiveDataOf<String>(null)
    @JvmField val modelNameLiveData: MutableLiveData<String> = modelNameState
    @JvmField val modelCodeState = mutableLiveDataOf<String>(null)
    @JvmField val modelCodeLiveData: MutableLiveData<String> = modelCodeState
    @JvmField val vehicleTypeState = mutableLiveDataOf<String>(null)
    @JvmField val plateState = mutableLiveDataOf<String>(null)
    @JvmField val plateLiveData: MutableLiveData<String> = plateState
    private val errorState = mutableLiveDataOf<Event<Boolean>>(null)
    val errorLiveData: MutableLiveData<Event<Boolean>> = errorState

    init {
        // Every brand name set here is copied into the brand code, and every model name into the
        // model code.
        brandNameLiveData.observeForever { brandCodeState.value = it }
        modelNameLiveData.observeForever { modelCodeState.value = it }
        vehicleTypeState.observeForever { brandCodeState.value = it }
        // Changes in the validated field do not open the model selector.
        validatedField.changeListener = FormField.ChangeListener { }
    }

    fun showVehicleSelector() {
        // postValue lets this be called from any thread. The sheet lists modelList as it stands
        // now and labels each item by code.
        bottomSheetEvent.value.postValue(
            Event(
                BottomSheetFactory.SheetConfig<VehicleUIModel>().apply {
                    onSelect = VehicleInfoOnSelect(this@VehicleInfoViewModel)
                    title = resourceProvider.getString(R.string.your_vehicle_brand)
                    items = modelList
                    labeler = modelLabelProvider
                }
            )
        )
    }

    fun getCandidateVehicleInfo() {
        // Loads the saved vehicle and fills the form. The model list for the saved brand is
        // fetched by its code, here or once the brand list is in, without opening the sheet.
        execute({ candidateVehicleInfoUseCase(Unit) }, { info: CandidateVehicleInfoUIModel ->
            validatedField.value = info.plate
            vehicleTypeState.value = info.year
            brandNameState.value = info.brand
            brandList.firstOrNull { it.name == info.brand }?.let { getVehicleModelList(it.code, false) }
            // Set as soon as the model list request starts, without waiting for the list to
            // arrive.
            modelNameState.value = info.model
        })
    }

    fun getVehicleBrandList() {
        // Replaces the whole brand list, so an empty result leaves it empty.
        execute({ brandListUseCase(Unit) }, { brands: List<VehicleBrandUIModel> ->
            brandList.clear()
            brandList.addAll(brands)
            brandList.firstOrNull { it.name == brandNameState.value }?.let { getVehicleModelList(it.code, false) }
        })
    }

    private fun getVehicleModelList(brand: String?, showSheet: Boolean) {
        // brand may be null and is passed to the use case as it is.
        execute({ modelListUseCase(brand.orEmpty()) }, { models: List<VehicleUIModel> ->
            modelList.clear()
            modelList.addAll(models)
            // When showSheet is true, the selector opens only after the new list is in place.
            if (showSheet) showVehicleSelector()
        })
    }

    /** The plate field, as the form binding names it. */
    @JvmField val vehicleRepository: ValidatedFieldB = validatedField

    /** The plate field with its validation, as the submit check names it. */
    @JvmField val plateFormField: FormField = validatedField

    /**
     * A picked brand loads its models and opens the model sheet; a picked model is kept. The
     * label tells them apart, since both sheets use the same callback.
     */
    fun onOptionSelected(position: Int, label: String) {
        if (brandList.any { it.name == label }) {
            brandNameState.value = label
            modelNameState.value = null
            getVehicleModelList(brandList.first { it.name == label }.code, true)
        } else {
            modelNameState.value = label
        }
    }

    /** Loads the saved vehicle and the brand list again. */
    fun retry() {
        getCandidateVehicleInfo()
        getVehicleBrandList()
    }

    suspend fun saveVehicleInfo(param: UpdateCandidateVehicleInfoParamModel) = updateVehicleInfoUseCase(param)

    /** errorLiveData carrying true opens the next step of the form. */
    fun onVehicleInfoSaved() {
        errorState.value = Event(true)
    }

    fun onVehicleInfoError(failure: ApiResult.Failure) = showError(failure, resourceProvider, DefaultErrorMessage())

    /** Saves the form; on success errorLiveData carries true and the next step opens. */
    fun submit() {
        execute({
            updateVehicleInfoUseCase(
                UpdateCandidateVehicleInfoParamModel(
                    brand = brandNameState.value.orEmpty(),
                    model = modelNameState.value.orEmpty(),
                    plate = validatedField.value.orEmpty(),
                    year = vehicleTypeState.value.orEmpty(),
                )
            )
        }, { _: Unit -> onVehicleInfoSaved() })
    }

    companion object {
        @JvmField val BRAND_LABELER = BottomSheetFactory.SheetConfig.Labeler<VehicleBrandUIModel> { it.name }
        private val brandLabelProvider = BottomSheetFactory.SheetConfig.Labeler<VehicleBrandUIModel> { it.name }
        private val modelLabelProvider = BottomSheetFactory.SheetConfig.Labeler<VehicleUIModel> { it.code }
    }

}
