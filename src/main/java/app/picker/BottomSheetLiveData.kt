package app.picker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import events.Event
import events.EventObserver

/**
 * LiveData that shows a bottom sheet for each posted [BottomSheetFactory.SheetConfig] event.
 */
class BottomSheetLiveData : LiveData<Event<BottomSheetFactory.SheetConfig<*>>>() {

    /**
     * Show bottom sheet with given [BottomSheetFactory.SheetConfig]
     */
    fun show(
        activity: FragmentActivity?,
        factory: BottomSheetFactory
    ) {
        // A null activity registers nothing, so no sheet is shown.
        activity ?: return
        // Bound to the activity's lifecycle, not a fragment view's.
        observe(activity, EventObserver { config ->
            factory.showInternal(activity, config)
        })
    }
}
