/*
 * Callback contract that receives steps results, profile status, or a list of errors.
 */
package ai.amani.sdk.interfaces

import ai.amani.sdk.model.amani_events.error.AmaniError
import ai.amani.sdk.model.amani_events.profile_status.ProfileStatus
import ai.amani.sdk.model.amani_events.steps_result.StepsResult

interface AmaniEventCallBack {

    fun stepsResult(result: StepsResult)

    fun profileStatus(status: ProfileStatus)

    /**
     * Callers may omit message, which then defaults to null.
     */
    fun onError(message: String? = null, errors: List<AmaniError?>)

}
