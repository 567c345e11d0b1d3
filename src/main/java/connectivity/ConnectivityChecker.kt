package connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Connectivity is reported both as a flag and as a StateFlow state.
 */
interface ConnectivityChecker {

    fun connection(): Boolean

    fun getNetworkState(): Flow<Boolean>

}
