package app.home.viewmodel

import com.lorvonix.domain.model.uimodel.GridDTO
import app.map.VisibleGridComparator

// Redraws the grids for the current visible region, or clears the drawn ones when there is nothing to show.
internal suspend fun drawGridsToMapCoroutine(fragment: HomeFragment, data: List<GridDTO>?) {
    val map = fragment.deferredInitializer.value
    if (!data.isNullOrEmpty()) {
        // Old grids are cleared first so cells from an earlier list don't stay drawn.
        map.clearGrid()
        map.gridModels = data
        map.routeLoaded = true
        val region = fragment.binding.mapView.map.visibleRegion
        map.processGrid(data, VisibleGridComparator(region))
    } else if (map.routeLoaded) {
        map.clearGrid()
    }
    // The banner refreshes on every call, even when no grids changed.
    fragment.updateBonusBanner()
}
