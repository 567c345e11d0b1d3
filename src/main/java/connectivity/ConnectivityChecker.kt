package connectivity

import ck.b_2

/**
 * Connectivity is reported both as a flag and as a b_2 state.
 */
interface ConnectivityChecker {

    fun connection(): Boolean

    fun getNetworkState(): b_2

}
