package com.lorvonix.ui.help.about

import androidx.databinding.ObservableBoolean
import com.lorvonix.domain.model.uimodel.OfficeOptionDTO
import km.Analytics
import aq.AppOptions
import kv.BaseViewModel
import pq.NextTripRepository
import rm.mutableLiveDataOf
import rs.AboutAdapter
import zo.Router

class AboutViewModel(
    val options: AppOptions,
    router: NextTripRepository,
    private val analytics: Analytics
) : BaseViewModel() {

    /**
     * The repository is exposed only through its Router type, so callers of this property see
     * navigation members only.
     */
    val router: Router = router

    override fun provideAnalytics() = analytics

    val isLoading = ObservableBoolean(false)

    private val officeOptions = mutableLiveDataOf<List<OfficeOptionDTO>?>(null)
    val officeOptionsLive = officeOptions

    val adapter = AboutAdapter(this)
}
