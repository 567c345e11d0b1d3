/*
 * Shows the next trip card from a NextTripDTO passed as the "activeTrip" argument. setupViews
 * wires the two buttons to handlers that receive this fragment and copies the trip fields once
 * into NextTripViewModel's live data. bindObservers attaches the dialog and overlay managers to
 * the activity and routes cancel events to a ClickActionHandler through EventObserver.
 */
package app.nexttrip

import android.os.Parcelable
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.base.BaseFragment
import app.binding.CardActionsBinding
import events.EventObserver
import app.extensions.setOnSingleClickListener
import app.loyalty2.MenuItemClickAction
import app.home.viewmodel.TypedClickListener
import app.pelnelin.callbacks.ClickActionHandler
import app.trip3.TripViewModel
import com.lorvonix.domain.model.uimodel.NextTripDTO

class NextTripFragment : BaseFragment<NextTripViewModel,CardActionsBinding>() {

    /**
     * Scoped to this fragment, unlike the activity-scoped TripViewModel below.
     */
    private val nexttripviewmodel by viewModels<NextTripViewModel>()
    val triptripviewmodel by activityViewModels<TripViewModel>()
    fun screenName(): String {
        return "NEXT_TRIP"
    }

    override fun getLayoutId(): Int {
        return 2131558512
    }

    override val viewModel: NextTripViewModel get() {
        return nexttripviewmodel
    }

    override fun setupViews(view: View) {

        // as? gives null when the argument is missing or of another type, and the !! below then
        // throws, so the fragment must be created with this argument.
        val activetrip = arguments?.getParcelable<Parcelable>("activeTrip") as? NextTripDTO
        val nexttripresponse=activetrip!!

        binding.primaryButton.setOnSingleClickListener(MenuItemClickAction(this@NextTripFragment, nexttripresponse, 1) as (View) -> Any?)
        binding.secondaryButton.setOnClickListener(TypedClickListener(1, this@NextTripFragment))

        with(viewModel)
        {
            // These values are set once here; later emissions of the view model's duration flow
            // overwrite tripDuration and tripDistance.
            tripEta.value=nexttripresponse.address
            tripStatus.value=nexttripresponse.riderName
            val finaldistance=nexttripresponse.distance
            val finalduration=nexttripresponse.duration
            tripDuration.value=finaldistance
            tripDistance.value=finalduration
        }

    }

    override fun bindObservers() {
        super.bindObservers()
        viewModel.run {
            // CancelTripResultHandler shows its dialog through dialogManager, so it must be
            // attached before a cancel result arrives.
            dialogManager.attach(activity)
            overlayManager.attach(activity)
            // Observing with viewLifecycleOwner removes the observer when the fragment's view is
            // destroyed.
            cancelResultLive.observe(viewLifecycleOwner, EventObserver(ClickActionHandler(this@NextTripFragment, 7)))

        }

    }



}
