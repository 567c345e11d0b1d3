package app.picker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import events.Event
import events.EventObserver

/**
 * LiveData that shows a bottom sheet for each posted [BottomSheetFactory.SheetConfig] event.
 */
class BottomSheetLiveData : MutableLiveData<Event<BottomSheetFactory.SheetConfig<*>>>() {

    /**
     * Show bottom sheet with given [BottomSheetFactory.SheetConfig]
     */
    fun show(
        activity: FragmentActivity?,
        factory: BottomSheetFactory
    ) {
        // A null activity registers nothing, so no sheet is shown.
        activity ?: return
        factory.activity = activity
        // Bound to the activity's lifecycle, not a fragment view's.
        observe(activity, EventObserver { config ->
            factory.showInternal(activity, config)
        })
    }
}

/** Shows [config] as a bottom sheet of options over [activity] (SheetLambda kind 0). */
internal fun BottomSheetFactory.showInternal(activity: FragmentActivity, config: BottomSheetFactory.SheetConfig<*>) {
    SheetLambda(0, this, activity).invoke(config)
}
