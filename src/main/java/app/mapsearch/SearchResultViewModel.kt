/*
 * Observable search result state: title, pin render parameters and visited locations, plus the
 * destination update use case the fragment collects.
 */
package app.mapsearch

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import app.location2.LatLon
import app.viewmodel2.BaseViewModel2
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase
import widget.map.GridRenderParams

class SearchResultViewModel(
    val destinationUpdatedUseCase: DestinationUpdatedUseCase
) : BaseViewModel2() {

    @JvmField val addressTitle = ObservableField<String>()
    @JvmField val pinLocation = ObservableField<GridRenderParams>()
    val locationHistory = ObservableArrayList<LatLon>()
}
