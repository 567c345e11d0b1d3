/*
 * Backs a form for suggesting a driver. At construction one shared FormValidator is attached to
 * the region, driver and phone fields, and the phone field's length check gets a minimum of 2 with
 * a matching message. showRegionPicker posts a picker builder, wrapped in an Event, for the view
 * to open. A positive click in that picker records the chosen region's id and puts the clicked
 * value into driverNameLiveData.
 */
package com.lorvonix.ui.help.suggest

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import viewmodel.BaseViewModel
import com.lorvonix.R
import com.lorvonix.domain.model.uimodel.RegionOptionDTO
import com.lorvonix.domain.usecase.suggestdriver.SuggestDriverUseCase
import events.Event
import form.DriverInputField
import form.PhoneInputField
import form.RegionInputField
import candidate.onboarding.CandidateFormState as AppOptions
import picker.PickerDialog
import picker.PickerEventLiveData
import app.feedback2.ResourceProvider as ResourceManager
import app.resources.ResourceProvider
import suggestdriver.FormValidator

class SuggestDriverViewModel(
    options: AppOptions,
    resourceManager: ResourceManager,
    private val regionField: RegionInputField,
    private val driverField: DriverInputField,
    private val phoneField: PhoneInputField,
    private val suggestDriverUseCase: SuggestDriverUseCase,
) : BaseViewModel() {

    private val resourceManager: ResourceProvider = resourceManager

    val regionPickerState by lazy { PickerEventLiveData() }

    /**
     * Holds -1 until a region is picked; after that, it holds the id of the option at the clicked
     * index.
     */
    private var selectedRegionId: Int = -1

    private val regionOptions = options.regionOptions

    val driverNameLiveData = ObservableField<String>()

    val loadingState = ObservableBoolean(false)

    init {
        // A single FormValidator, built with this view model, serves all three fields.
        with(FormValidator(this)) {
            regionField.validator = this
            driverField.validator = this
            phoneField.validator = this
        }
        // The same 2 is used as the minimum and as the format argument of the error string, so the
        // message shows the limit that is applied.
        val lengthValidator = phoneField.lengthValidator
        lengthValidator.minLength = 2
        lengthValidator.errorMessage =
            lengthValidator.resourceProvider.getString(R.string.error_validator_length, 2)
    }

    fun showRegionPicker() {
        val pickerState = regionPickerState
        val builder = PickerDialog.Builder<RegionOptionDTO>()
        // The index is looked up in regionOptions, and the picker is fed that same list as its
        // dataSource. Indices therefore line up as long as both stay the same list.
        builder.onPositiveButtonClickListener = { index, value ->
            selectedRegionId = regionOptions[index].id
            driverNameLiveData.set(value)
        }
        builder.setTitle(resourceManager.getString(R.string.suggest_driver_region))
        builder.dataSource = regionOptions
        // The private companion object below is the formatter, so each row shows the region's
        // name.
        builder.pickerLabelFormatter = Companion
        pickerState.postValue(Event(builder))
    }

    // Shows each region by its name in the picker
    private companion object : PickerDialog.Builder.LabelFormatter<RegionOptionDTO> {
        override fun getLabel(item: RegionOptionDTO): String = item.name
    }
}
