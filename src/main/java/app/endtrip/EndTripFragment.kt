/*
 * Runs the end-of-trip screen: it reads the active trip from the arguments, wires the help, toll
 * and end buttons, and picks one of two start-up paths depending on whether the soft POS returned
 * a success result. On the success path it requests the tip and finalizes the POS trip with the
 * stored or freshly built fee. Otherwise it checks the POS app's status, may start toll polling,
 * loads the tip amount and shows the keyboard. bindObservers routes the view model's LiveData, and
 * two LiveData of the activity-wide TripViewModel, into handlers that are mostly private
 * extensions of EndTripViewModel declared at the bottom. The keyboard shown during setup is hidden
 * again in onStop.
 */
package app.endtrip

import android.os.Build
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.valranix.appconnect.sdk.analytics.screentracking.AppConnectScreen
import com.lorvonix.data.model.entity.EndTripFeeModel
import com.lorvonix.domain.model.parammodel.FinalizePosTripParamModel
import com.lorvonix.domain.model.uimodel.EndTripUIModel
import com.lorvonix.domain.model.TripPaymentType
import com.lorvonix.ui.trip.pelnelin.EndPelneLinResult
import dagger.hilt.android.AndroidEntryPoint
import app.binding.ScreenLayoutBinding
import events.EventObserver
import app.extensions.execute
import app.extensions.getAppVersionCode
import app.extensions.orEmpty
import app.extensions.postSuccess
import app.extensions.setOnSingleClickListener
import app.campaign.ui.SwitchableAction
import app.progress.UiLambdaHandler
import app.ui.callbacks.ViewActionHandler
import app.ui.callbacks.ViewActionHandler2
import help.HelpOptionClickListener
import mirinia.FragmentActionCallback
import mirinia.SwitchingHandler
import com.lorvonix.domain.model.parammodel.GetTipAmountParam
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import input.InputMethodProvider
import javax.inject.Inject
import app.trip3.TripViewModel

/**
 * Hilt builds this fragment, injecting inputMethodProvider and supplying both view models.
 */
@AndroidEntryPoint
class EndTripFragment : HiltBaseFragment<EndTripViewModel, ScreenLayoutBinding>(), AppConnectScreen {

    /**
     * Set by Hilt during attach, so it is ready before setupViews and onStop use it.
     */
    @Inject
    lateinit var inputMethodProvider: InputMethodProvider

    /**
     * Scoped to the hosting activity, so its events (POS-screen close, dismiss) come from outside
     * this fragment.
     */
    val sharedViewModel : TripViewModel by activityViewModels()

    override val viewModel: EndTripViewModel by viewModels()

    override fun setupViews(view: View) {
        // Precondition: the arguments must hold an EndTripUIModel under "activeTrip"; if the value
        // is absent or of another type, the `!!` throws here.
        val activeTripModel = (arguments?.getParcelable<Parcelable>("activeTrip") as? EndTripUIModel)!!
        val activeTripId = activeTripModel.id
        binding.viewModel = viewModel.onTollSelected
        binding.formLayout.setOnClickListener(HelpOptionClickListener(2, this))
        binding.contentLayout.setOnClickListener { viewModel.onTollAddClick(activeTripModel) }
        // Delegates to the endTrip extension below, which picks the POS or cash route from the
        // trip's payment type.
        binding.buttonEndTripGetPayment.setOnSingleClickListener {
            viewModel.endTrip(activeTripModel)
        }
        binding.addExtraFeeContainer.setOnSingleClickListener {
            viewModel.onScreenTouch()
        }
        // From TIRAMISU on, the typed getSerializable overload is used, and older versions cast
        // the untyped result. A missing or wrongly typed value falls back to
        // EndPelneLinResult.None.
        val isPosActive = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("ARG_END_SOFT_POS", EndPelneLinResult::class.java)
        } else {
            arguments?.getSerializable("ARG_END_SOFT_POS") as? EndPelneLinResult
        } ?: EndPelneLinResult.None
        // Success means the POS app has already taken the payment, so the trip is finalized
        // instead of being checked again.
        if (isPosActive == EndPelneLinResult.Success) {
            with(viewModel) {
                posStatusLiveData.postSuccess(true)
                // A fee already held by tripManager wins; only when it is null is a new model
                // built from the screen's current values.
                val feeModel : EndTripFeeModel = tripManager.endTripFee ?: buildEndTripFeeModel()
                val finalizePosTripParamModel = FinalizePosTripParamModel(
                    id = activeTripId, taximeterAmount = feeModel.taximeterFee, tolls = feeModel.tollFees, extraAmount = feeModel.extras, daltaRixPOSToken = localStorage.getUnhandledPaymentToken(), tollList = tollRoads
                )
                // Filled by the first request, read once the POS trip is finalized
                var requestTipForFinalizePosTrip: Any? = null
                // Both locals are captured by the lambdas below: the tip request writes them, and
                // the finalize success reads them.
                var requestFinalizePosTrip: Any? = null
                // The result is destructured into two parts, which are kept for
                // addFinalizePosTripUseCase rather than posted to the UI.
                execute(coroutine = {
                    getTipAmountUseCase.invoke(GetTipAmountParam(activeTripId))
                }, success = { (responseModel, responseTipModel) ->
                    requestFinalizePosTrip = responseModel
                    requestTipForFinalizePosTrip = responseTipModel
                })
                // On success the trip is marked finalized before the success indicator shows and
                // the extra use case runs; on error the payment error is shown, and the block
                // posts paymentErrorLiveData.
                execute(coroutine = {
                    finalizePosTripUseCase.invoke(finalizePosTripParamModel)
                }, success = {
                    isTripFinalized = true
                    indicatePaymentSuccess()
                    addFinalizePosTripUseCase.invoke(requestFinalizePosTrip, requestTipForFinalizePosTrip)
                }, error = {
                    indicatePaymentError()
                }, block = {
                    postAction(paymentErrorLiveData)
                })
            }
        } else {
            // Clearing the stored fee means a later POS success run falls back to
            // buildEndTripFeeModel instead of reusing an old fee.
            viewModel.tripManager.endTripFee = null
        }
        // The exact complement of the branch above, so each start-up takes only one of the two
        // paths.
        if (isPosActive != EndPelneLinResult.Success) {
            with(viewModel) {
                val versionCode = requireContext().getAppVersionCode()
                // The installed app's version code goes to the status check; on failure the
                // not-ready dialog is shown instead of any status.
                execute(coroutine = {
                    checkPelneLinStatusUseCase.invoke(versionCode)
                }, success = { (version, isReadyToUse, isCompatible, isPinSet, isConnected) ->
                    postValue(isVersionUpgradeNeededLiveData, version)
                    postValue(isPelneLinReadyToUseLiveData, isReadyToUse)
                    postValue(isPelneLinCompatibleLiveData, isCompatible)
                    postValue(isPelneLinPinSetLiveData, isPinSet)
                    isConnected?.let {
                        // A null isConnected leaves the connection indicator untouched; only a
                        // definite true or false changes it.
                        if (it) {
                            indicatePelneLinSuccess()
                        } else {
                            indicatePelneLinError()
                        }
                    }
                }, error = {
                    pelneLinNotReadyToUseDialog()
                })
            }
            with(viewModel) {
                // For example, a payment with isObjection = true gives isPosPaymentStarted = false
                // and isTripFinalized = true, so no polling starts; a null payment leaves both
                // flags as they were.
                activeTripModel.payment?.let {
                    isPosPaymentStarted = !it.isObjection
                    isTripFinalized = it.isObjection
                }
                // Toll status polling starts only for a POS payment that is under way and not
                // under objection.
                if (isPosPaymentStarted) {
                    tollStatusStartPosPolling()
                }
            }
            with(viewModel) {
                execute(coroutine = {
                    getTipAmountUseCase.invoke(GetTipAmountParam(activeTripId))
                }, success = {
                    it?.let {
                        // A null tip is dropped, so onTipAmountChanged does not fire for it.
                        postValue(tipAmountLiveData, it)
                    }
                }, error = {
                    postAction(getTipAmountErrorLiveData)
                })
            }
            // The keyboard opens only on the non-POS path, because the POS path has nothing left
            // to type.
            inputMethodProvider.showKeyboard(binding.inputField)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registered on every start; registering again under the same key replaces the earlier
        // listener. The result bundle is ignored, and any result just runs onCloseAnswer.
        setFragmentResultListener("SysaViaWebViewFragment") { _, _ ->
            viewModel.onCloseAnswer()
        }
    }

    override fun onStop() {
        // Hidden before super.onStop, while the binding and its input field are still usable.
        inputMethodProvider.hideKeyboard(binding.inputField)
        super.onStop()
    }

    override fun bindObservers() {
        super.bindObservers()
        // The overlay and dialog managers and the notifier are tied to the activity, while the
        // LiveData below are tied to the view's lifecycle.
        viewModel.overlayManager.attach(activity)
        viewModel.dialogManager.attach(activity)
        viewModel.notifier.observeOn(activity)
        // Plain observers get every value, including the current one on each new view; the
        // EventObserver ones below wrap single events.
        viewModel.tipAmountLiveData.observe(viewLifecycleOwner) { viewModel.onTipAmountChanged(it) }
        viewModel.totalFeeLiveData.observe(viewLifecycleOwner) { viewModel.onTripFeeChanged(it) }
        viewModel.isPaymentCompletedLiveData.observe(viewLifecycleOwner) { viewModel.onPaymentCompleted(it) }
        // Only a true event closes the end-trip flow; a false one is ignored.
        sharedViewModel.closeEndTripByPosScreenEventLiveData.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                viewModel.endTripByPosClosed()
            }
        })
        viewModel.serviceFeeLiveData.observe(viewLifecycleOwner, EventObserver {
            // A null service fee is stored as 0.0, so fee sums never see null.
            viewModel.serviceFee = it ?: 0.0
        })
        viewModel.tollRoadItemLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.onTollRoadItemChanged(it) })
        viewModel.removedTollIndexLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.onTollRoadRemoved(it) })
        viewModel.feeSummaryLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.onFeeSummaryVisibilityChanged(it) })
        viewModel.isTripNotAvailableLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.onTripEndNotAvailable(it) })
        viewModel.changeFeeErrorLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.indicateFeeChangeSuccess(it) })
        viewModel.paymentErrorLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.indicatePaymentError() })
        viewModel.posStatusEventLiveData.observe(viewLifecycleOwner, EventObserver { viewModel.onPosStatusChanged(it) })
        // The toll count, the delete visibility and the extra fee are state LiveData, so they are
        // redrawn whenever the view is recreated.
        viewModel.tollCountState.observe(viewLifecycleOwner) { viewModel.onTollRoadSelectionCountChanged(it) }
        viewModel.isTollRemovalState.observe(viewLifecycleOwner) { viewModel.onDeleteVisibilityChanged(it) }
        viewModel.extraFeeState.observe(viewLifecycleOwner) { viewModel.onExtraFeeChanged(it) }
        sharedViewModel.dismissEventLive.observe(viewLifecycleOwner, EventObserver { viewModel.indicateScanFirstTollRoadQr(it) })
        // The toll dialog (FragmentActionCallback case 5): the tolls already on the trip are marked, a picked tunnel or
        // bridge joins the fees and a typed amount becomes the other fee.
        viewModel.tollDialogEvent.observe(viewLifecycleOwner, EventObserver { FragmentActionCallback(this, 5).invoke(binding.contentLayout) })
        // The trip summary after payment opens the rating screen.
        viewModel.tipAmountState.observe(viewLifecycleOwner, EventObserver { app.pelnelin.callbacks.PelneLinCallback(this, 3).invoke(it) })
    }

    /**
     * The end button: a trip the rider pays by soft POS has its fee validated and its payment taken by the POS
     * app (EndTripClickListener); any other trip shows its total to collect and is finalized on yes
     * (SwitchableAction).
     */
    private fun EndTripViewModel.endTrip(activeTrip: EndTripUIModel) =
        if (activeTrip.paymentType == TripPaymentType.BITAKSIPOS) EndTripClickListener(this@EndTripFragment, activeTrip).onClick(binding.buttonEndTripGetPayment)
        else SwitchableAction(1, this@EndTripFragment, activeTrip).invoke(binding.buttonEndTripGetPayment)

    // The first commit's handlers that draw the fee rows and the total, called from the observers as
    // members of the view model.

    /** Each toll or other fee posted adds its row (UiLambdaHandler case 7). */
    private fun EndTripViewModel.onTollRoadItemChanged(toll: TollRoadDTO) = UiLambdaHandler(this@EndTripFragment, 7).invoke(toll)

    /** The total shows in the value view (ViewActionHandler2 case 4). */
    private fun EndTripViewModel.onTripFeeChanged(total: String) = ViewActionHandler2(this@EndTripFragment, 4).invoke(total)

    /** A removed toll's row leaves the list (SwitchingHandler case 6). */
    private fun EndTripViewModel.onTollRoadRemoved(index: Int) = SwitchingHandler(this@EndTripFragment, 6).invoke(index)

    /** The other fee's row leaves the list before a new one is added (ViewActionHandler case 2). */
    private fun EndTripViewModel.onDeleteVisibilityChanged(removed: Boolean) = ViewActionHandler(this@EndTripFragment, 2).invoke(removed)

    /**
     * The label is a string resource looked up by its raw ID.
     */
    override fun getViewLabel(): String = getString(2132017477)

    /**
     * The layout inflated for the binding, given as a raw resource ID.
     */
    override fun getLayoutId(): Int
        = 2131558621

    /**
     * A fixed name, the same on every read.
     */
    val screenName: String
        get() = "TRIP_END_TRIP"
}
