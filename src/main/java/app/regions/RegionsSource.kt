package app.regions

import com.lorvonix.data.model.entity.RegionsResponse

/**
 * Region data comes back already parsed, so callers never handle raw JSON.
 */
interface RegionsSource {
    /**
     * Load and parse the regions JSON.
     */
    fun loadRegions(): RegionsResponse
}
