/*
 * Holds the suggest-driver form state: region options taken from the candidate form state, the
 * selected region index, the suggestion text and an observable submit flag. A change in any
 * validated field calls updateSubmitState, which enables submit only when the pickup and dropoff
 * checks pass and a region is selected. loadRegionOptions posts a bottom-sheet config that the
 * fragment shows on resume. onStart and onStop report screen open and close to the tracker with
 * identical attributes.
 */
package app.ui.login

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.lorvonix.R
import app.picker.BottomSheetFactory
import app.picker.BottomSheetLiveData
import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2
import candidate.onboarding.CandidateFormState
import com.valranix.appconnect.sdk.AppConnect
import com.valranix.appconnect.sdk.core.event.ScreenTrackingAttributes
import com.lorvonix.domain.model.uimodel.RegionOptionDTO
import com.lorvonix.domain.usecase.suggestdriver.SuggestDriverUseCase
import events.Event
import ui.input.ContextBackedField
import ui.input.ResourceBackedField
import ui.input.ValidatedFieldF

         /**
          * View model of the suggest driver form.
          */
         class SuggestDriverViewModel(
            options: CandidateFormState,
            val resources: ResourceProvider,
            val pickupValidator: ValidatedFieldF,
            val dropoffValidator: ResourceBackedField,
            val passengerValidator: ContextBackedField,
            val suggestDriverUseCase: SuggestDriverUseCase,
            private val appConnect: AppConnect
         ) : BaseViewModel2() {

            /**
             * Lazy, so the live data is built on its first read, whether from loadRegionOptions or
             * the fragment's onResume.
             */
            val regionOptionsData: Lazy<BottomSheetLiveData> = lazy { BottomSheetLiveData() }
            /**
             * -1 means no region is chosen; updateSubmitState counts any other value as a
             * selection.
             */
            var selectedRegionIndex : Int

            val regionOptions: List<RegionOptionDTO>

            val suggestionText: ObservableField<String>
            /**
             * Starts false, so submit stays off until a field change first passes the check.
             */
            val submitEnabled: ObservableBoolean

            init {
                selectedRegionIndex = -1
                regionOptions = options.regionOptions
                suggestionText = ObservableField()
                submitEnabled = ObservableBoolean(false)

                // One listener instance is shared by all three fields
                val inputListener = InputListener(this)
                pickupValidator.changeListener = inputListener
                dropoffValidator.changeListener = inputListener
                passengerValidator.changeListener = inputListener

                // The same 2 is used for the length rule and the formatted error text, so the
                // message matches the limit.
                passengerValidator.context.minLength = 2
                val errorMessage: String = passengerValidator.context.context.getString(R.string.error_min_length, 2)
                passengerValidator.context.lengthMessage = errorMessage
            }

            override fun onStart(owner: LifecycleOwner) {
                logScreenOpened()
            }

            /**
             * The infix and on Boolean does not short-circuit, so both validate() calls always
             * run; for example, pickup true, dropoff true and index -1 gives false.
             */
            fun updateSubmitState() {
               with(submitEnabled) {
                  set(
                     pickupValidator.validate()
                        and dropoffValidator.validate()
                        and (selectedRegionIndex != -1)
                  )
               }
            }

            fun loadRegionOptions() {
               val factoryConfig = BottomSheetFactory.SheetConfig<RegionOptionDTO>()
               // A picked region is routed to a FieldSelectionCallback bound to this view model.
               factoryConfig.onSelect = FieldSelectionCallback(this)::invoke
               factoryConfig.title = resources.getString(R.string.select_driver_region)
               factoryConfig.items = regionOptions
               // Each option is labelled with its name by the shared REGION_LABEL_MAPPER.
               factoryConfig.labeler = REGION_LABEL_MAPPER

               // Reading value creates the live data if needed; Event wraps the config handed to
               // the fragment's sheet.
               regionOptionsData.value.postValue(Event(factoryConfig))
            }

            /**
             * Closes the tracking view opened in onStart, with the same screen name and label.
             */
            override fun onStop(owner: LifecycleOwner) {
               reportScreenClosed()
            }

            /**
             * Uses the class's simple name and the translated title, the same pair
             * reportScreenClosed sends, so the tracker gets matching start and stop attributes.
             */
            private fun logScreenOpened(
            ) {
               val screenName = SuggestDriverViewModel::class.java.simpleName
               val label = resources.getString(R.string.suggest_driver_title)
               appConnect.screenTracker.viewStarted(ScreenTrackingAttributes(screenName, label))
            }

            private fun reportScreenClosed() {
               val screenName = SuggestDriverViewModel::class.java.simpleName
               val label = resources.getString(R.string.suggest_driver_title)
               appConnect.screenTracker.viewStopped(ScreenTrackingAttributes(screenName, label))
            }

            /**
             * Labels each region option in the bottom sheet.
             */
            class RegionOptionSelectLabeler : BottomSheetFactory.SheetConfig.Labeler<RegionOptionDTO> {
               override fun label(item: RegionOptionDTO): String = item.name
            }

            companion object {
               /**
                * One labeler instance is reused by every config that loadRegionOptions builds.
                */
               val REGION_LABEL_MAPPER = RegionOptionSelectLabeler()
            }
         }
