/*
 * Implements AldaVikRepository by passing each call straight to DriverCampaignApi with the same
 * arguments. Every request runs inside the base class's execute, so results and failures come back
 * in the form execute produces.
 */
package campaign.remote

import data.campaign.AldaVikRepository
import repository.base.BaseRemoteDataSource

class DriverCampaignRemoteDataSource(
    private val apiService: DriverCampaignApi
) : BaseRemoteDataSource(), AldaVikRepository {

    override suspend fun getTieredCampaigns(
        filter: String,
        page: Int
    ) = execute {
        apiService.getAllCampaigns(filter, page)
    }

    override suspend fun getAldaVikHome() = execute {
        apiService.getHomeCampaigns()
    }

    override suspend fun getAldaVikDetail(id: String) = execute {
        apiService.getCampaignDetail(id)
    }

    override suspend fun joinAldaVik(id: String) = execute {
        apiService.joinCampaign(id)
    }
}
